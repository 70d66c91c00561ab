/*
 * Callback the row adapter calls for a tap on a row or on one view inside it.
 */
package anda.travel.adapter;

import android.view.View;

/**
 * A tap on a row, or on one view inside a row: the row's position in the data, the view tapped
 * and the row's item.
 */
public interface OnClickListener<T> {

    void onClick(int position, View view, T item);
}
