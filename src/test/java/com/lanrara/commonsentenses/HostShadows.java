package com.lanrara.commonsentenses;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Fills the host's gaps, for the tests and the start runner (robolectric.properties names them).
 * Robolectric's own shadows fake TabActivity, ActivityGroup and TabHost, so that no tab activity is
 * ever created: the blank ones here let the framework's code run. On SDK 35 that code asks
 * SdkSandboxActivityAuthority with a null context; a tab's getParent is the real mParent; and the
 * host's Activity.navigateUpTo does nothing, so Up starts its intent as a task's Up would.
 */
public class HostShadows {

    @Implements(Activity.class)
    public static class EmbeddingActivityShadow extends ShadowActivity {
        @Implementation
        @Override
        protected Activity getParent() {
            Activity parent = super.getParent();
            return parent != null ? parent : ReflectionHelpers.<Activity>getField(realActivity, "mParent");
        }

        @Implementation
        protected boolean navigateUpTo(Intent upIntent) {
            realActivity.startActivity(new Intent(upIntent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            realActivity.finish();
            return true;
        }
    }

    @Implements(ActivityGroup.class)
    public static class BlankActivityGroupShadow extends EmbeddingActivityShadow {
    }

    @Implements(TabActivity.class)
    public static class BlankTabActivityShadow extends BlankActivityGroupShadow {
    }

    @Implements(TabHost.class)
    public static class BlankTabHostShadow extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class BlankTabSpecShadow {
    }

    @Implements(SdkSandboxActivityAuthority.class)
    public static class SdkSandboxActivityAuthorityShadow {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}
