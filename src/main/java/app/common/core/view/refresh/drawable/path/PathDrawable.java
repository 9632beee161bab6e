/*
 * Parses SVG path strings into Paths, keeps them with the union of their bounds, and draws them
 * fitted and centred in the drawable's bounds with one shared Paint. loadPaths replaces the paths
 * and resets the bounds to the paths' own size. draw rescales from pathBounds to getBounds on
 * every call.
 */
package app.common.core.view.refresh.drawable.path;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.PathParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析 SVG path 数据并按 bounds 等比缩放绘制
 */
public class PathDrawable extends Drawable {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final List<Path> paths = new ArrayList<>();
    protected final RectF pathBounds = new RectF();

    public boolean loadPaths(String... svgPathData) {
        List<Path> parsed = new ArrayList<>();
        RectF all = new RectF();
        RectF one = new RectF();
        // Parsing into a local list first means one bad string returns false and leaves the
        // earlier paths, bounds and size unchanged. With no strings at all, the paths are cleared,
        // the bounds become empty and the method returns true.
        for (String data : svgPathData) {
            Path path;
            try {
                path = PathParser.createPathFromPathData(data);
            } catch (RuntimeException e) {
                return false;
            }
            path.computeBounds(one, true);
            if (parsed.isEmpty()) {
                all.set(one);
            } else {
                all.union(one);
            }
            parsed.add(path);
        }
        paths.clear();
        paths.addAll(parsed);
        pathBounds.set(all);
        // 默认尺寸取路径本身的大小
        setBounds(0, 0, (int) Math.ceil(all.width()), (int) Math.ceil(all.height()));
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (paths.isEmpty()) {
            return;
        }
        // The floor of 1 avoids dividing by zero for a flat path. Example: paths of 100x50 in
        // 200x200 bounds give a scale of min(2, 4) = 2. They then draw at 200x100, with 50 px
        // above and below.
        float width = Math.max(pathBounds.width(), 1f);
        float height = Math.max(pathBounds.height(), 1f);
        float scale = Math.min(getBounds().width() / width, getBounds().height() / height);
        canvas.save();
        canvas.translate(getBounds().centerX() - width * scale / 2f, getBounds().centerY() - height * scale / 2f);
        canvas.scale(scale, scale);
        canvas.translate(-pathBounds.left, -pathBounds.top);
        for (Path path : paths) {
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
