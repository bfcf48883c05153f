/*
 * Accumulates shapes into one Android Path, which CanvasPainter.save uses as a clip.
 */
package com.privivik.shapes;

import android.graphics.Path;

//Path wrapper
public class ShapePath {

	private Path path = new Path();

	public void addRect(RectShape rect) {

		path.addRect(rect, Path.Direction.CW);

	}

	public void addOval(OvalShape oval) {

		path.addOval(oval.bounds, Path.Direction.CW);

	}

	public void addPath(PathShape pathShape) {

		path.addPath(pathShape);

	}

	public void addLine(LineShape line) {

		// Built as its own moveTo/lineTo subpath, so the segment starts at its own point instead
		// of joining the previous contour.
		Path p = new Path();
		p.moveTo(line.startX, line.startY);
		p.lineTo(line.endX, line.endY);
		path.addPath(p);

	}

	public Path getPath() {
		return path;
	}

}
