/*
 * Runs under Robolectric so that ResourceMap can resolve real drawable ids, and checks its
 * level-to-icon lookups for anchor, user, car and guizu levels, including levels above and below
 * the anchor and user icon ranges.
 */
package tv.cylenor.cxresources;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceMapTest {

    @Test
    public void levelIconsAreClampedToTheirRange() {
        ResourceMap map = ResourceMap.getResourceMap();
        // Looking up the entry name through the runtime resources checks that level 17 resolves to
        // the drawable actually named for that level.
        assertEquals("level_zb17", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(map.getAnchorLevelIconRes(17)));
        // Level 50 is above the anchor range, so it resolves to the highest anchor icon, 41.
        assertEquals(R.drawable.level_zb41, map.getAnchorLevelIconRes(50));
        assertEquals(R.drawable.level_zb1, map.getAnchorLevelIconRes(0));
        assertEquals(R.drawable.level_yh32, map.getUserLevelIconRes(40));
        assertEquals(R.drawable.level_yh1, map.getUserLevelIconRes(-1));
        assertEquals(R.drawable.level_car11, map.getCarLevelIconRes(8));
        assertEquals(R.drawable.level_gz1, map.getGuizuLevelIconRes(8));
    }
}
