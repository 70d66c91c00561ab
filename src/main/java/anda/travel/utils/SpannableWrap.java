/*
 * A fluent builder for styled text. It appends text pieces to one SpannableStringBuilder and
 * remembers where the last piece starts, so a colour or size call styles just that piece. The
 * result is read with getSpannedText or set on a TextView with into.
 */
package anda.travel.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece; each style call applies to the piece last added.
 */
public class SpannableWrap {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * The offset where the most recently appended piece begins.
     */
    private int pieceStart;

    private SpannableWrap() {
    }

    public static SpannableWrap setText(String text) {
        return new SpannableWrap().append(text);
    }

    public SpannableWrap append(String text) {
        // The start is recorded before appending, so it marks the first character of the new
        // piece.
        pieceStart = builder.length();
        builder.append(text);
        return this;
    }

    public SpannableWrap textColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /**
     * With dip true the size is in dp, otherwise in pixels.
     */
    public SpannableWrap textSize(int size, boolean dip) {
        return span(new AbsoluteSizeSpan(size, dip));
    }

    public SpannableStringBuilder getSpannedText() {
        return builder;
    }

    public void into(TextView textView) {
        textView.setText(builder);
    }

    private SpannableWrap span(Object what) {
        // The span runs from the last piece's start to the current end, and EXCLUSIVE_EXCLUSIVE
        // keeps text appended later from taking on the style. setText("Total
        // ").append("12.50").textColor(c) colours only offsets 6 to 11.
        builder.setSpan(what, pieceStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
