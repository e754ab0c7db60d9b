package com.caldazo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caldazo.R;
import com.caldazo.util.AndroidUtils;
import com.caldazo.util.FlagUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void utilsFormatOddsPercentsAndCapitals() {
        assertEquals("1.50", Utils.formatOdd(1.5f, -1));
        assertEquals("-   ", Utils.formatOdd(0f, -1));
        assertEquals("-", Utils.formatOdd(-1f, 0));
        assertEquals("   -", Utils.formatOdd(0f, 1));
        assertEquals("4/5", Utils.formatOdd("4/5", 1));
        assertEquals("   -", Utils.formatOdd((String) null, 1));
        assertEquals("-   ", Utils.formatOdd("", -1));
        assertEquals("45", Utils.formatPercent(45));
        assertEquals("-", Utils.formatPercent(0));
        assertEquals("Abc", Utils.capitalizeFirst("abc"));
        assertEquals("A", Utils.capitalizeFirst("a"));
        assertEquals("", Utils.capitalizeFirst(""));
        assertNull(Utils.capitalizeFirst(null));
    }

    private int flag(String code) {
        ImageView view = new ImageView(context);
        FlagUtils.setCountryFlag(view, code);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void flagUtilsPicksAFlagPerCodeAndTheDefaultOtherwise() {
        assertEquals(R.drawable.ic_c_england, flag("C_EN"));
        assertEquals(R.drawable.ic_l_europa_conference_league, flag("l_cl"));
        assertEquals(R.drawable.ic_l_asian_cup, flag("l_ascwc"));
        assertEquals(R.drawable.ic_l_default, flag("c_zz"));
        assertEquals(R.drawable.ic_l_default, flag(""));
    }

    @Test
    public void setMarginsScalesByDensity() {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(10, 10));
        AndroidUtils.setMargins(view, 1, 5, 2, 0, 1.5f);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        assertEquals(1, params.leftMargin);
        assertEquals(7, params.topMargin);
        assertEquals(3, params.rightMargin);

        View plain = new View(context);
        plain.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
        AndroidUtils.setMargins(plain, 1, 1, 1, 1, 2f);
    }
}
