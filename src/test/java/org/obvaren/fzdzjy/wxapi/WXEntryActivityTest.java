/*
 * Uses Robolectric to check that the app manifest declares WXEntryActivity, exported, under the
 * app package's wxapi subpackage and that it comes up without finishing. It also checks that
 * WXPayEntryActivity logs each request and response it receives under the tag "xx", in call order.
 */
package org.obvaren.fzdzjy.wxapi;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import com.AppTestBase;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WXEntryActivityTest extends AppTestBase {

    @Test
    public void entryIsExportedAndStarts() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The name is built from the runtime package, so if the manifest declares the activity
        // anywhere else this throws NameNotFoundException and the test fails.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"), 0);
        assertEquals(WXEntryActivity.class.getName(), info.name);
        assertTrue(info.exported);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertFalse(entry.isFinishing());
    }

    @Test
    public void payEntryLogsEveryRequestAndResponse() {
        WXPayEntryActivity pay = new WXPayEntryActivity();
        BaseReq req = new BaseReq();
        BaseResp resp = new BaseResp();
        pay.onReq(req);
        pay.onResp(resp);
        pay.onReq(req);
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("xx")) {
            logged.add(item.msg);
        }
        // List equality checks both count and order: three messages, request, response, request,
        // so a repeated request must be logged again rather than once.
        assertEquals(List.of(req.toString(), resp.toString(), req.toString()), logged);
    }
}
