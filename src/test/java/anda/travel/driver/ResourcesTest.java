/*
 * Robolectric checks on the app's generated resources: a literal view id equals the generated
 * constant, custom attributes sit at fixed styleable indexes, and every layout file in the source
 * tree inflates under the app theme.
 */
package anda.travel.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void buildInfoSpeechButtonHasTheNumberBuildInfoFragmentBinds() {
        // Inflated with no parent, so only the view tree matters here, not layout params.
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_build_info, null);
        // The raw literal must equal R.id.btn_test_voice; if resource ids are renumbered, this
        // lookup fails.
        View button = root.findViewById(2131296336);
        assertTrue(button instanceof Button);
        assertEquals(R.id.btn_test_voice, button.getId());
    }

    /**
     * Pins each attribute's index, so code that reads these attributes by fixed position fails
     * here first when the declared set or order changes.
     */
    @Test
    public void hxLayoutAttributesSitAtTheIndexesBaseLayoutHelperReads() {
        assertEquals(0, R.styleable.HXLayout_hx_maxHeight);
        assertEquals(1, R.styleable.HXLayout_hx_maxWidth);
        assertEquals(2, R.styleable.HXLayout_hx_minHeight);
        assertEquals(3, R.styleable.HXLayout_hx_minWidth);
        assertEquals(4, R.styleable.HXLayout_hx_radius);
        assertEquals(5, R.styleable.HXLayout_hx_shadowAlpha);
        assertEquals(6, R.styleable.HXLayout_hx_shadowColor);
        assertEquals(7, R.styleable.HXLayout_hx_shadowElevation);
        assertEquals(0, R.styleable.TimeTable_timeType);
    }

    /** Every layout of the app inflates: each view class it names is on the class path and takes its attributes. */
    @Test
    public void layoutsInflate() throws Exception {
        // The app theme lets theme attributes referenced by layouts resolve.
        Context themed = new ContextThemeWrapper(context, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(themed);
        FrameLayout parent = new FrameLayout(themed);
        List<String> failed = new ArrayList<>();
        // Reads the layout folder relative to the working directory, so the test must run from the
        // module folder; otherwise list() returns null and the loop throws.
        for (String file : new File("src/main/res/layout").list()) {
            // "item_order.xml" becomes "item_order", the field name in R.layout.
            String name = file.replace(".xml", "");
            try {
                // A file with no matching R field throws NoSuchFieldException, which is not caught
                // and fails the test at once.
                inflater.inflate(R.layout.class.getField(name).getInt(null), parent, false);
            } catch (InflateException e) {
                // Only inflation failures are gathered, so one run reports every broken layout
                // together with its deepest cause.
                failed.add(name + ": " + rootCause(e));
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
    }

    /**
     * Follows causes to the innermost one; the self-cause check stops the loop on an exception
     * that is its own cause.
     */
    private static Throwable rootCause(Throwable t) {
        while (t.getCause() != null && t.getCause() != t) t = t.getCause();
        return t;
    }
}
