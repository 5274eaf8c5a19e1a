/*
 * Builds four lookup tables from integer levels to Android drawable resource ids, one each for
 * user, anchor, guizu and car level badges, and answers icon lookups with a fallback icon for
 * levels outside each table. All four maps are filled once in the constructor and only read
 * afterwards. Callers usually reach the shared copy through getResourceMap, which creates it on
 * first use.
 */
package tv.cylenor.cxresources;

import java.util.HashMap;
import java.util.Map;

/**
 * 等级与对应图标资源的映射。
 */
public class ResourceMap {

    /**
     * Stays null until the first getResourceMap call. Later calls return that same object.
     */
    private static ResourceMap instance = null;

    /**
     * The init calls can run here even though the map fields are declared at the bottom of the
     * class, because Java runs field initializers before the constructor body. The constructor is
     * public, so code that calls new directly gets a separate instance with its own maps.
     */
    public ResourceMap() {
        initUserMap();
        initAnchorMap();
        initGuizuMap();
        initCarsMap();
    }

    /**
     * Lazy creation: the first call builds the maps and every later call reuses them.
     */
    public static ResourceMap getResourceMap() {
        if (instance == null) {
            instance = new ResourceMap();
        }
        return instance;
    }

    /**
     * Fills anchor levels 1 to 41 with level_zbN. getAnchorLevelIconRes clamps to 41 for higher
     * levels, so that number must change along with the last entry here.
     */
    private void initAnchorMap() {

        anchorLevelMap.put(1, R.drawable.level_zb1);
        anchorLevelMap.put(2, R.drawable.level_zb2);
        anchorLevelMap.put(3, R.drawable.level_zb3);
        anchorLevelMap.put(4, R.drawable.level_zb4);
        anchorLevelMap.put(5, R.drawable.level_zb5);
        anchorLevelMap.put(6, R.drawable.level_zb6);
        anchorLevelMap.put(7, R.drawable.level_zb7);
        anchorLevelMap.put(8, R.drawable.level_zb8);
        anchorLevelMap.put(9, R.drawable.level_zb9);
        anchorLevelMap.put(10, R.drawable.level_zb10);
        anchorLevelMap.put(11, R.drawable.level_zb11);
        anchorLevelMap.put(12, R.drawable.level_zb12);
        anchorLevelMap.put(13, R.drawable.level_zb13);
        anchorLevelMap.put(14, R.drawable.level_zb14);
        anchorLevelMap.put(15, R.drawable.level_zb15);
        anchorLevelMap.put(16, R.drawable.level_zb16);
        anchorLevelMap.put(17, R.drawable.level_zb17);
        anchorLevelMap.put(18, R.drawable.level_zb18);
        anchorLevelMap.put(19, R.drawable.level_zb19);
        anchorLevelMap.put(20, R.drawable.level_zb20);
        anchorLevelMap.put(21, R.drawable.level_zb21);
        anchorLevelMap.put(22, R.drawable.level_zb22);
        anchorLevelMap.put(23, R.drawable.level_zb23);
        anchorLevelMap.put(24, R.drawable.level_zb24);
        anchorLevelMap.put(25, R.drawable.level_zb25);
        anchorLevelMap.put(26, R.drawable.level_zb26);
        anchorLevelMap.put(27, R.drawable.level_zb27);
        anchorLevelMap.put(28, R.drawable.level_zb28);
        anchorLevelMap.put(29, R.drawable.level_zb29);
        anchorLevelMap.put(30, R.drawable.level_zb30);
        anchorLevelMap.put(31, R.drawable.level_zb31);
        anchorLevelMap.put(32, R.drawable.level_zb32);
        anchorLevelMap.put(33, R.drawable.level_zb33);
        anchorLevelMap.put(34, R.drawable.level_zb34);
        anchorLevelMap.put(35, R.drawable.level_zb35);
        anchorLevelMap.put(36, R.drawable.level_zb36);
        anchorLevelMap.put(37, R.drawable.level_zb37);
        anchorLevelMap.put(38, R.drawable.level_zb38);
        anchorLevelMap.put(39, R.drawable.level_zb39);
        anchorLevelMap.put(40, R.drawable.level_zb40);
        anchorLevelMap.put(41, R.drawable.level_zb41);
    }

    /**
     * Fills car levels 1 to 8. Each key n from 1 to 7 maps to level_car(n+4), for example 3 to
     * level_car7. Key 8 reuses level_car11, the same icon as key 7.
     */
    private void initCarsMap() {
        carsLevelMap.put(1, R.drawable.level_car5);
        carsLevelMap.put(2, R.drawable.level_car6);
        carsLevelMap.put(3, R.drawable.level_car7);
        carsLevelMap.put(4, R.drawable.level_car8);
        carsLevelMap.put(5, R.drawable.level_car9);
        carsLevelMap.put(6, R.drawable.level_car10);
        carsLevelMap.put(7, R.drawable.level_car11);
        carsLevelMap.put(8, R.drawable.level_car11);
    }

    /**
     * Fills guizu levels 1 to 7 with level_gzN. Any other level falls back to level 1 in
     * getGuizuLevelIconRes.
     */
    private void initGuizuMap() {
        guizuLevelMap.put(1, R.drawable.level_gz1);
        guizuLevelMap.put(2, R.drawable.level_gz2);
        guizuLevelMap.put(3, R.drawable.level_gz3);
        guizuLevelMap.put(4, R.drawable.level_gz4);
        guizuLevelMap.put(5, R.drawable.level_gz5);
        guizuLevelMap.put(6, R.drawable.level_gz6);
        guizuLevelMap.put(7, R.drawable.level_gz7);
    }

    /**
     * Fills user levels 1 to 32 with level_yhN. The upper clamp in getUserLevelIconRes depends on
     * 32 being the last key.
     */
    private void initUserMap() {
        usersLevelMap.put(1, R.drawable.level_yh1);
        usersLevelMap.put(2, R.drawable.level_yh2);
        usersLevelMap.put(3, R.drawable.level_yh3);
        usersLevelMap.put(4, R.drawable.level_yh4);
        usersLevelMap.put(5, R.drawable.level_yh5);
        usersLevelMap.put(6, R.drawable.level_yh6);
        usersLevelMap.put(7, R.drawable.level_yh7);
        usersLevelMap.put(8, R.drawable.level_yh8);
        usersLevelMap.put(9, R.drawable.level_yh9);
        usersLevelMap.put(10, R.drawable.level_yh10);
        usersLevelMap.put(11, R.drawable.level_yh11);
        usersLevelMap.put(12, R.drawable.level_yh12);
        usersLevelMap.put(13, R.drawable.level_yh13);
        usersLevelMap.put(14, R.drawable.level_yh14);
        usersLevelMap.put(15, R.drawable.level_yh15);
        usersLevelMap.put(16, R.drawable.level_yh16);
        usersLevelMap.put(17, R.drawable.level_yh17);
        usersLevelMap.put(18, R.drawable.level_yh18);
        usersLevelMap.put(19, R.drawable.level_yh19);
        usersLevelMap.put(20, R.drawable.level_yh20);
        usersLevelMap.put(21, R.drawable.level_yh21);
        usersLevelMap.put(22, R.drawable.level_yh22);
        usersLevelMap.put(23, R.drawable.level_yh23);
        usersLevelMap.put(24, R.drawable.level_yh24);
        usersLevelMap.put(25, R.drawable.level_yh25);
        usersLevelMap.put(26, R.drawable.level_yh26);
        usersLevelMap.put(27, R.drawable.level_yh27);
        usersLevelMap.put(28, R.drawable.level_yh28);
        usersLevelMap.put(29, R.drawable.level_yh29);
        usersLevelMap.put(30, R.drawable.level_yh30);
        usersLevelMap.put(31, R.drawable.level_yh31);
        usersLevelMap.put(32, R.drawable.level_yh32);
    }

    /**
     * Levels with no entry, such as 0, negative values or 9 and above, all get the level 1 car
     * icon. For example, 12 returns level_car5.
     */
    public int getCarLevelIconRes(int level) {
        return carsLevelMap.containsKey(level) ? carsLevelMap.get(level) : carsLevelMap.get(1);
    }

    /**
     * Has no upper clamp, so level 8 returns level_gz1 rather than level_gz7.
     */
    public int getGuizuLevelIconRes(int level) {
        return guizuLevelMap.containsKey(level) ? guizuLevelMap.get(level) : guizuLevelMap.get(1);
    }

    /**
     * Levels inside 1 to 41 are looked up directly. Levels above 41 are clamped to the top icon,
     * so 50 gives level_zb41. Levels of 0 or below fall back to level_zb1.
     */
    public int getAnchorLevelIconRes(int level) {
        return anchorLevelMap.containsKey(level) ? anchorLevelMap.get(level) : (level > 41 ? anchorLevelMap.get(41) : anchorLevelMap.get(1));
    }

    /**
     * Uses the same clamping as the anchor lookup, with 32 as the top level. For example, 40 gives
     * level_yh32 and -3 gives level_yh1.
     */
    public int getUserLevelIconRes(int level) {
        return usersLevelMap.containsKey(level) ? usersLevelMap.get(level) : (level > 32 ? usersLevelMap.get(32) : usersLevelMap.get(1));
    }

    /**
     * Keys are levels and values are R.drawable ids. The lookup methods unbox the stored Integer
     * values, which works because their fallback keys are always present.
     */
    private Map<Integer, Integer> usersLevelMap = new HashMap<>();
    private Map<Integer, Integer> anchorLevelMap = new HashMap<>();
    private Map<Integer, Integer> guizuLevelMap = new HashMap<>();
    private Map<Integer, Integer> carsLevelMap = new HashMap<>();

}
