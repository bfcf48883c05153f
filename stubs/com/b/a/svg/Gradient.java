// Stand-in for the bundled SVG renderer's gradient type (not served): only a field type of PaintState.
package com.b.a.svg;

public class Gradient {
}
