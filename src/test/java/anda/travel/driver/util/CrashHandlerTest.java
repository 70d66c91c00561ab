/*
 * Checks the crash handler installed as the thread default. An uncaught exception is written as
 * exactly one file under files/crash. A later init() uploads that file to the rule's server, where
 * the upload text names it, and then leaves the folder empty.
 */
package anda.travel.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.StandInServerRule;

import android.app.Application;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void crashIsWrittenThenUploadedAtTheNextStart() {
        Application app = RuntimeEnvironment.getApplication();
        // The cast holds only if the app installed CrashHandler as the default handler when it
        // started.
        CrashHandler handler = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();

        // The handler is called directly, so no thread really dies and the test goes on.
        handler.uncaughtException(new Thread("worker"), new IllegalStateException("boom"));
        File[] written = new File(app.getFilesDir(), "crash").listFiles();
        assertEquals(1, written.length);

        // Acts as the next app start, which sends any crash files left from before.
        handler.init();

        List<String> uploads = rule.server().uploads();
        assertEquals(1, uploads.size());
        assertTrue(uploads.get(0), uploads.get(0).contains(written[0].getName()));
        // Once uploaded, the file is deleted, so a later start would not send it twice.
        assertEquals(0, new File(app.getFilesDir(), "crash").listFiles().length);
    }
}
