/*
 * Tests CanvasPainter drawing into a 40x40 ARGB bitmap. A fill colour set once must stay for later
 * draws, and clearRect must make only its own area transparent. setFont must pass the first font
 * family, with its quotes removed, to the FontLoader. JUnit creates a new instance for each test,
 * so every test gets a fresh bitmap and painter.
 */
package com.privivik.shapes;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;

import com.b.a.svg.FontLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CanvasPainterTest {

	private final Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
	private final CanvasPainter painter = new CanvasPainter(bitmap);

	@Test
	public void fillColourLastsPastADraw() {
		painter.setFillColor(Color.RED);
		painter.drawWithFill(new RectShape(0, 0, 10, 10));
		painter.drawWithFill(new RectShape(20, 20, 10, 10));
		// The pixel lies only in the second rectangle, so its red comes from the colour set before
		// the first draw.
		assertEquals(Color.RED, bitmap.getPixel(25, 25));
	}

	@Test
	public void clearRectClearsItsArea() {
		painter.setFillColor(Color.RED);
		painter.drawWithFill(new RectShape(0, 0, 40, 40));
		painter.clearRect(10, 10, 20, 20);
		// With a width and height of 20 the cleared area spans 10 to 30, so (25, 25) is inside it
		// and (5, 5) and (35, 35) are outside it on either side.
		assertEquals(Color.TRANSPARENT, bitmap.getPixel(25, 25));
		assertEquals(Color.RED, bitmap.getPixel(5, 5));
		assertEquals(Color.RED, bitmap.getPixel(35, 35));
	}

	@Test
	public void quotedFirstFamilyGoesToTheFontLoader() {
		final List<String> asked = new ArrayList<>();
		FontLoader loader = new FontLoader(null) {
			@Override
			public Typeface loadTypeface(String fontFamily, int fontStyle) {
				asked.add(fontFamily);
				return Typeface.DEFAULT;
			}
		};
		painter.setFont(new String[] {"'Open Sans'", "serif"}, Typeface.NORMAL, 12, loader);
		// The fallback serif is never passed to this loader, and the quotes around the first
		// family are stripped.
		assertEquals("[Open Sans]", asked.toString());
	}
}
