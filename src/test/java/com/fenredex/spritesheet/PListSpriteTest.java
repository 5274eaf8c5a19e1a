/*
 * Robolectric tests for the sprite-sheet code: parsing frame data from plist files, grid frame
 * coordinates, and frame playback in Sprite and through OpenGLRenderer with PListSprite. Draw
 * calls go to a GL10 proxy that records, for each glTexCoordPointer call, the first texture
 * coordinate times four, which names the drawn frame on a four-frame, 64-pixel-wide texture. The
 * sample files are read by a path relative to the working directory.
 */
package com.fenredex.spritesheet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class PListSpriteTest {
    private static final String SAMPLE = "stubs/server/files/default/000/00/56/";

    private static List<PListFrame> parseSample() throws Exception {
        try (FileInputStream in = new FileInputStream(SAMPLE + "78.plist")) {
            return FrameParser.pListParseNumericFrames(in);
        }
    }

    @Test
    public void plistGivesFramesOffsetsSizesAndMeta() throws Exception {
        List<PListFrame> frames = parseSample();
        assertEquals(4, frames.size());
        assertEquals("gift-0001.png", frames.get(0).fileName);
        PListFrame plain = frames.get(1), trimmed = frames.get(2);
        assertEquals(Arrays.asList(16, 0, 16, 16), Arrays.asList(plain.frame.x, plain.frame.y, plain.frame.w, plain.frame.h));
        assertEquals(Arrays.asList(0, 0, 16, 16), Arrays.asList(plain.offset.offsetX, plain.offset.offsetY, plain.sourceSize.w, plain.sourceSize.h));
        // The trimmed frame's 12×12 cell sits centred in its 16×16 source, so the offset is (16 −
        // 12) / 2 = 2 on each axis.
        assertEquals(Arrays.asList(32, 12, 12), Arrays.asList(trimmed.frame.x, trimmed.frame.w, trimmed.frame.h));
        assertEquals(Arrays.asList(2, 2, 16, 16), Arrays.asList(trimmed.offset.offsetX, trimmed.offset.offsetY, trimmed.sourceSize.w, trimmed.sourceSize.h));
        // Texture name and size come from the plist metadata; 64×16 holds four 16-pixel frames in
        // a row.
        assertEquals("79.png", trimmed.textureFileName);
        assertEquals(Arrays.asList(64, 16), Arrays.asList(trimmed.textureSize.w, trimmed.textureSize.h));
    }

    @Test
    public void framesPlistKeepsAFrameWithAFractionalOffset() throws Exception {
        String plist = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><plist version=\"1.0\"><dict>"
                + "<key>frames</key><dict><key>loading_array-0006.png</key><dict>"
                + "<key>frame</key><string>{{1141,47},{125,217}}</string><key>offset</key><string>{0,-1.5}</string>"
                + "<key>sourceColorRect</key><string>{{0,1},{123,213}}</string><key>sourceSize</key><string>{125,219}</string>"
                + "</dict></dict><key>metadata</key><dict><key>size</key><string>{2048,1024}</string>"
                + "<key>textureFileName</key><string>loading_array.png</string></dict></dict></plist>";
        // This goes through pListParse rather than the numeric variant used for the sample file.
        List<PListFrame> frames = FrameParser.pListParse(new ByteArrayInputStream(plist.getBytes(StandardCharsets.UTF_8)));
        assertEquals(1, frames.size());
        PListFrame frame = frames.get(0);
        assertEquals(Arrays.asList(1141, 47, 125, 217), Arrays.asList(frame.frame.x, frame.frame.y, frame.frame.w, frame.frame.h));
        // The offset string {0,-1.5} is stored as integers; the test expects -1 for the y value.
        assertEquals(Arrays.asList(0, -1, 125, 219), Arrays.asList(frame.offset.offsetX, frame.offset.offsetY, frame.sourceSize.w, frame.sourceSize.h));
        assertEquals("loading_array.png", frame.textureFileName);
    }

    @Test
    public void gridFrameSpansOneColumnAcrossAndOneRowDown() {
        // Two rows of four: frame 5 is the second column of the second row.
        assertArrayEquals(new float[] {0.25f, 1f, 0.5f, 1f, 0.25f, 0.5f, 0.5f, 0.5f}, GridFrame.generate(2, 4, 1)[5].value.vertex, 0.0001f);
    }

    @Test
    public void jsonSpriteStopsOnItsLastFrameAndCompletesOnce() {
        final List<Integer> drawn = new ArrayList<>();
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (p, m, a) -> {
            // a[3] is the pointer argument; a frame at x 32 on the 64-wide texture starts at u
            // 0.5, which is recorded as 2.
            if (m.getName().equals("glTexCoordPointer")) drawn.add(Math.round(((FloatBuffer) a[3]).get(0) * 4));
            return null;
        });
        List<JsonFrame> frames = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            JsonFrame frame = new JsonFrame();
            frame.frame = new Rect(16 * i, 0, 16, 16);
            frame.textureSize = new Size(64, 16);
            frame.textureName = SAMPLE + "79.png";
            frames.add(frame);
        }
        Sprite sprite = new Sprite(RuntimeEnvironment.getApplication(), frames);
        // With repeat 0, ten draws are expected to show frames 0 to 3 once and then frame 3 six
        // more times, with the listener called only once.
        sprite.setRepeat(0);
        final int[] completions = {0};
        sprite.setOnCompleteSpriteListener(done -> completions[0]++);
        for (int i = 0; i < 10; i++) sprite.draw(gl);

        assertEquals(Arrays.asList(0, 1, 2, 3, 3, 3, 3, 3, 3, 3), drawn);
        assertEquals(1, completions[0]);
    }

    @Test
    public void repeatFivePlaysFiveWholePassesThenCompletesOnce() throws Exception {
        final List<Integer> drawn = new ArrayList<>();
        final List<Object[]> ortho = new ArrayList<>();
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (p, m, a) -> {
            if (m.getName().equals("glTexCoordPointer")) drawn.add(Math.round(((FloatBuffer) a[3]).get(0) * 4));
            if (m.getName().equals("glOrthof")) ortho.add(a);
            return null;
        });
        final OpenGLRenderer renderer = new OpenGLRenderer();
        renderer.onSurfaceChanged(gl, 160, 160);
        // glOrthof's third and fourth arguments are bottom and top, so a square 160×160 surface
        // maps to a vertical range of −1 to 1.
        assertEquals(Arrays.asList(-1f, 1f), Arrays.asList(ortho.get(0)[2], ortho.get(0)[3]));

        final PListSprite sprite = new PListSprite(RuntimeEnvironment.getApplication(), parseSample(), SAMPLE + "79.png");
        sprite.setRepeat(5);
        final int[] completions = {0};
        // The listener removes the sprite, so once five passes finish, the remaining 4 of the 24
        // frames draw nothing, leaving 20 recorded frames.
        sprite.setOnCompleteSpriteListener(done -> { completions[0]++; renderer.removeMesh(sprite); });
        renderer.addMesh(sprite);
        renderer.setFPS(1000);
        for (int i = 0; i < 24; i++) renderer.onDrawFrame(gl);

        List<Integer> expected = new ArrayList<>();
        for (int pass = 0; pass < 5; pass++) expected.addAll(Arrays.asList(0, 1, 2, 3));
        assertEquals(expected, drawn);
        assertEquals(1, completions[0]);
    }
}
