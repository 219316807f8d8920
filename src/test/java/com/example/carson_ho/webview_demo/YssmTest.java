/*
 * Runs the consent activity under Robolectric. One test reads the policy text in textView3 and
 * checks that the Constants values and the contact-section reference are spliced in. The other
 * clicks refuse and checks for a zero exit status, a finishing activity and no stored consent.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.widget.TextView;

import com.example.carson_ho.webview_demo.utils.Constants;
import com.ybkf.igicvg.nearme.gamecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class YssmTest {

    @Test
    public void showsThePolicyWithConstantsAndContactReference() {
        Yssm yssm = Robolectric.buildActivity(Yssm.class).setup().get();
        String text = ((TextView) yssm.findViewById(R.id.textView3)).getText().toString();
        // Each check includes the surrounding wording, so a change to either the policy template
        // or Constants fails here.
        assertTrue(text.contains("本公司（" + Constants.Company + "）"));
        assertTrue(text.contains("请将问题发送至：" + Constants.Email));
        assertTrue(text.contains("更新日期：" + Constants.Date));
        assertTrue(text.contains("请通过第11节中的联系方式"));
        assertTrue(text.contains("\n11.联系我们\n"));
    }

    @Test
    @SuppressWarnings("removal")
    public void refuseEndsTheProcessAndStoresNothing() {
        Yssm yssm = Robolectric.buildActivity(Yssm.class).setup().get();
        SecurityManager old = System.getSecurityManager();
        // checkExit turns System.exit into a SecurityException carrying the status, so the test
        // JVM survives. checkPermission stays empty so that every other check passes, including
        // restoring the old manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            yssm.findViewById(R.id.refuse).performClick();
            // Reached only if the click returns without calling System.exit.
            fail("refuse did not end the process");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so that later tests never run under this manager.
            System.setSecurityManager(old);
        }
        // The click handler stopped at the exit call, so these show that finishing, starting
        // nothing and storing nothing all happened before it.
        assertTrue(yssm.isFinishing());
        assertNull(Shadows.shadowOf(yssm).getNextStartedActivity());
        assertFalse(yssm.getSharedPreferences("person", Context.MODE_PRIVATE).contains("yssm"));
    }
}
