#!/usr/bin/env bash
# Build step (called by the pom in generate-sources): unpacks the AARs that Maven copied
# to target/aar/{main,test}, puts their classes on the class paths and links all resources
# with Debian's aapt, writing com.by.yuquan.app.R, the AARs' R classes and the resource
# package that Robolectric loads (test_config.properties).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/aar-classes/test" "$target/generated-sources/r" \
         "$target/test-classes/com/android/tools"
res_args=(); packages=()
for scope in main test; do
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aar-x/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; fi
    out="$target/classes"; [ $scope = test ] && out="$target/aar-classes/test"
    [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
    [ $scope = main ] || continue
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} -I "$framework" \
  -J "$target/generated-sources/r" -A "$base/src/main/assets" -F "$target/app.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.by.yuquan.app
PROPS
