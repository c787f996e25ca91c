/*
 * Text row of page marks for a ViewPager. setViewPager stores the pager and draws at once, and
 * refresh must be called again whenever the page or the page count changes, since nothing here
 * listens to the pager.
 */
package j2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * One mark a page of its pager, the current page's filled.
 */
public class PageIndicator extends TextView {
    private ViewPager pager;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        refresh();
    }

    public void refresh() {
        StringBuilder marks = new StringBuilder();
        // With no adapter the count is zero, so the text becomes empty.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            marks.append(i == pager.getCurrentItem() ? '●' : '○');
        }
        setText(marks);
    }
}
