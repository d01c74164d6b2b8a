/*
 * Checks that the home page's location entry starts ActivityOverlayMap, which shows its two labels
 * and a visible map view with one child. The map activity is then taken through pause, state
 * saving, stop, a second resume and destroy, and the saved bundle must contain the "MapOptions"
 * key written during that save.
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.AppTestBase;
import com.amap.api.maps2d.MapView;

import org.junit.Test;
import org.obvaren.fzdzjy.R;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ActivityOverlayMapTest extends AppTestBase {

    @Test
    public void homeLocationOpensTheMapWhichFollowsTheActivity() {
        ActivityMainHome home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        View root = home.getWindow().getDecorView();
        waitFor("the home page", () -> view(root, "华为畅享智能手机") != null);
        root.findViewById(R.id.ll_loc).performClick();
        Intent intent = nextStarted();
        assertEquals(ActivityOverlayMap.class.getName(), intent.getComponent().getClassName());

        ActivityController<ActivityOverlayMap> map = Robolectric.buildActivity(ActivityOverlayMap.class, intent).setup();
        View screen = map.get().getWindow().getDecorView();
        idle();
        assertEquals(Arrays.asList("附近", "查看附近列表"), texts(screen));
        MapView mapView = screen.findViewById(R.id.gMapView);
        assertEquals(1, mapView.getChildCount());
        assertTrue(mapView.isShown());
        Bundle saved = new Bundle();
        // The activity is resumed again after saving and before teardown, so the map meets a
        // second pause/stop pair before destroy.
        map.pause().saveInstanceState(saved).stop().resume().pause().stop().destroy();
        assertTrue(saved.containsKey("MapOptions"));
    }
}
