/*
 * Checks HttpUitl against the stub server. A ConfigService call with a token set must get code "0"
 * and the ad data. downloadFile must write the served version.xml into a given folder, including
 * one that does not exist yet.
 */
package com.by.yuquan.base;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Signed API requests reach the stub server and their answers reach the caller. */
@RunWith(RobolectricTestRunner.class)
public class HttpUitlTest {
    /**
     * Holds the listener's answer so the test can wait on it and then read it.
     */
    private final AtomicReference<HashMap> answer = new AtomicReference<>();

    @Before
    public void setUp() {
        StubServer.use();
    }

    /**
     * Failure stores the map just as success does, so a failed call still ends the wait and fails
     * on the code check rather than timing out.
     */
    private OnLoadListener<HashMap> listener() {
        return new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                answer.set(map);
            }

            @Override
            public void fail(HashMap map) {
                answer.set(map);
            }
        };
    }

    @Test
    public void signedRequestIsAcceptedAndAnswered() throws Exception {
        StubServer.use();
        // The token is set before the call, since the test expects a signed request to be
        // accepted.
        HttpUitl.TOKEN = "demo-token-0001";
        ConfigService.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getAdInfo(listener());
        StubServer.waitFor(() -> answer.get() != null);
        assertEquals("0", answer.get().get("code"));
        // The data's app_ad_time must read "3".
        assertEquals("3", ((java.util.Map) answer.get().get("data")).get("app_ad_time"));
    }

    @Test
    public void downloadFileWritesTheBody() throws Exception {
        File dir = Files.createTempDirectory("dl").toFile();
        HttpUitl.downloadFile(StubServer.ADDRESS + "/uqWeb/version.xml", dir.getPath() + "/", "version.xml");
        String text = new String(Files.readAllBytes(new File(dir, "version.xml").toPath()), "UTF-8");
        assertTrue(text.contains("<version>3</version>"));
    }

    @Test
    public void downloadFileMakesTheFolderItIsGiven() throws Exception {
        // web/new under a fresh temp folder does not exist yet, so downloadFile itself must create
        // both levels.
        File dir = new File(Files.createTempDirectory("dl").toFile(), "web/new");
        HttpUitl.downloadFile(StubServer.ADDRESS + "/uqWeb/version.xml", dir.getPath() + "/", "version.xml");
        String text = new String(Files.readAllBytes(new File(dir, "version.xml").toPath()), "UTF-8");
        assertTrue(text.contains("<version>3</version>"));
    }
}
