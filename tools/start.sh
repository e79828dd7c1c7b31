#!/usr/bin/env bash
# The README's start: starts the stub server unless it runs, then runs the app from its launcher
# under Robolectric (src/test/java/com/by/yuquan/app/StartApp.java), which prints the texts on
# screen and saves the screenshot target/start-screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${STUB_PORT:-8808}
up() { curl -sf "http://127.0.0.1:$port/uqWeb/version.xml" >/dev/null; }
mkdir -p target
if ! up; then
  STUB_PORT=$port node stubs/server/server.js > target/stub.log 2>&1 &
  trap "kill $! 2>/dev/null || true" EXIT
  for i in $(seq 50); do up && break; sleep 0.2; done
fi
if mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstub.port="$port" > target/start.log 2>&1; then
  grep -E '^(Screen|Dialog|Screenshot)' target/start.log
else
  grep -E 'Tests run|ERROR|Exception' target/start.log | head -20; echo "(whole output: target/start.log)"; exit 1
fi
