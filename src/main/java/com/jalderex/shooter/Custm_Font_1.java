package com.jalderex.shooter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view for the result, upgrade and revival screens. It shows its text in the game's font,
 * the same asset GamePanel uses for the in-game text.
 */
public class Custm_Font_1 extends TextView {

	public Custm_Font_1(Context context) {
		super(context);
		init();
	}

	public Custm_Font_1(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public Custm_Font_1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Segment14.otf"));
	}
}
