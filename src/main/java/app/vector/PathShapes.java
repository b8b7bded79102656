/*
 * Helpers for building Compose vector paths. Methods that take a starting point create a new
 * PathBuilder, move to (x, y) and draw the opening segments. Methods that take a builder append
 * segments to one already in progress, and some of these close the subpath and return its node
 * list. Parameters named to... or line... are absolute coordinates, and d... parameters are
 * offsets from the current point. One unrelated helper joins five strings.
 */
package app.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public abstract class PathShapes {
    /**
     * Example: (2, 3, 10, 8) gives M2,3 H10 V8 and leaves the pen at (10, 8), with the builder
     * open for more commands.
     */
    public static PathBuilder moveHorizontalVertical(float x, float y, float toX, float toY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.verticalLineTo(toY);
        return pathBuilder;
    }

    /**
     * The diagonal is relative to (x, y), while the horizontal segment ends at absolute toX.
     */
    public static PathBuilder moveLineHorizontal(float x, float y, float dx, float dy, float toX) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.horizontalLineTo(toX);
        return pathBuilder;
    }

    /**
     * Joins the five strings with no separators; the caller can keep appending or call toString.
     */
    public static StringBuilder concatStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Builds and closes a whole subpath. Example: (1, 1, 4, 2, 1) visits (1,1), (5,1), (5,3) and
     * (1,3), then closes back to (1,1), a 4 by 2 rectangle.
     */
    public static List closedStepPath(float x, float y, float dx, float dy, float toX) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The returned nodes include every command added earlier to the same builder, not just these
     * three.
     */
    public static List closeVerticalHorizontal(PathBuilder pathBuilder, float dy, float toX) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Example: from (0,0), (5, -5, 5) reaches (5,0), then (0,5), and closes, forming a triangle.
     */
    public static List closeHorizontalDiagonal(PathBuilder pathBuilder, float dx, float lineDx, float lineDy) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * dy and dx are offsets from the point reached just before each segment, while toX and toY are
     * absolute.
     */
    public static List closeZigzag(PathBuilder pathBuilder, float toX, float dy, float dx, float toY) {
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(toY);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Leaves the subpath open, so the caller can continue it or close it.
     */
    public static void verticalZigzag(PathBuilder pathBuilder, float firstDy, float toX, float secondDy) {
        pathBuilder.verticalLineToRelative(firstDy);
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.verticalLineToRelative(secondDy);
    }

    /**
     * Closes the subpath but returns nothing; read getNodes from the builder afterwards.
     */
    public static void diagonalClose(PathBuilder pathBuilder, float dx, float dy, float toY, float toX) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.verticalLineTo(toY);
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.close();
    }

    /**
     * Example: (0, 0, 6, 4, 2) reaches (0,6) and (4,6), then ends open at (4,8).
     */
    public static PathBuilder moveVerticalHorizontal(float x, float y, float toY, float toX, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineTo(toY);
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.verticalLineToRelative(dy);
        return pathBuilder;
    }

    /**
     * Ends with close, so the last horizontal segment is followed by a return to the subpath
     * start.
     */
    public static void diagonalClosedHorizontal(PathBuilder pathBuilder, float dx, float dy, float lineDx) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.horizontalLineToRelative(lineDx);
        pathBuilder.close();
    }

    /**
     * Example: from (1,1), (5, 3, 9, 0) visits (1,5), (4,5), (4,9) and (0,9), without closing.
     */
    public static void verticalSteps(PathBuilder pathBuilder, float toY, float dx, float secondToY, float toX) {
        pathBuilder.verticalLineTo(toY);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(secondToY);
        pathBuilder.horizontalLineTo(toX);
    }

    /**
     * Both vertical segments end at absolute y values; only the horizontal step is relative.
     */
    public static PathBuilder moveVerticalZigzag(float x, float y, float toY, float dx, float secondToY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineTo(toY);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(secondToY);
        return pathBuilder;
    }

    /**
     * The final lineTo is absolute, so toX and toY give the last corner before closing.
     */
    public static void verticalLineClose(PathBuilder pathBuilder, float dy, float toX, float toY) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineTo(toX, toY);
        pathBuilder.close();
    }

    /**
     * Draws three segments without closing; only toY is absolute.
     */
    public static void horizontalLineDiagonal(PathBuilder pathBuilder, float dx, float toY, float lineDx, float lineDy) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(toY);
        pathBuilder.lineToRelative(lineDx, lineDy);
    }

    /**
     * Returns the builder open after an absolute horizontal segment and an absolute line.
     */
    public static PathBuilder moveHorizontalToLine(float x, float y, float toX, float lineX, float lineY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.lineTo(lineX, lineY);
        return pathBuilder;
    }

    /**
     * Example: from (2,2), (3, 4, 2) visits (5,2), (5,6) and (2,6), then closes to the subpath
     * start.
     */
    public static void horizontalVerticalClose(PathBuilder pathBuilder, float dx, float dy, float toX) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.close();
    }

    /**
     * All four sides are relative. For example, (4, 2, -4, -2) traces a 4 by 2 rectangle back to
     * its start before closing.
     */
    public static void rectangleRelativeClose(PathBuilder pathBuilder, float dx, float dy, float secondDx, float secondDy) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(secondDx);
        pathBuilder.verticalLineToRelative(secondDy);
        pathBuilder.close();
    }

    /**
     * Example: (0, 0, 3, 5, 1) visits (3,0) and (3,5), then ends open at (1,5).
     */
    public static PathBuilder moveStepsVertical(float x, float y, float dx, float toY, float toX) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(toY);
        pathBuilder.horizontalLineTo(toX);
        return pathBuilder;
    }

    /**
     * The first two segments are absolute and the last two relative to the point they start from.
     */
    public static void horizontalVerticalSteps(PathBuilder pathBuilder, float toX, float toY, float dx, float dy) {
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.verticalLineTo(toY);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * Every segment after the move is relative, so the shape can be shifted by changing only x and
     * y.
     */
    public static PathBuilder moveRelativeVertical(float x, float y, float dy, float dx, float secondDy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(secondDy);
        return pathBuilder;
    }

}
