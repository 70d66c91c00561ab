/*
 * Binds offline map cities into the rows of one list that holds downloading cities first and
 * finished ones after them, split by downloadingCount. updateCities sets the split and the data
 * together. onBind picks each row's section header, size, progress bar, status text and colour
 * from its position and the city's state.
 */
package anda.travel.driver.module.offline;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.utils.SizeUtils;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapCity;

import java.util.ArrayList;
import java.util.List;

public class OfflineDownloadAdapter extends SuperAdapter<OfflineMapCity> {

    /**
     * Number of leading list entries that belong to the downloading section; every entry from this
     * index on is treated as downloaded.
     */
    private int downloadingCount;

    public OfflineDownloadAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_offline_download);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position,
                        OfflineMapCity item) {
        holder.setText(R.id.tv_name, item.getCity());

        ProgressBar progressBar = (ProgressBar) holder.findViewById(R.id.progress_bar);
        TextView textView = (TextView) holder.findViewById(R.id.tv_status);

        String statusString;
        int colorId;

        // Example: with a count of 2 and five cities, rows 0 and 1 show progress and row 0 carries
        // the downloading header, while row 2 carries the completed header and rows 2 to 4 hide
        // the bar. With a count of 0, row 0 gets the completed header.
        if (position < downloadingCount) {
            if (position == 0) {
                holder.findViewById(R.id.tv_tag).setVisibility(View.VISIBLE);
                holder.setTextRes(R.id.tv_tag, R.string.offline_download_ing);
            } else {
                // The tag is hidden explicitly because row views are reused and may still show a
                // header from another position.
                holder.findViewById(R.id.tv_tag).setVisibility(View.GONE);
            }

            holder.setText(R.id.tv_size, SizeUtils.formatSize(item.getSize()));

            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);

            // 状态为1时进度固定显示100
            int completeCode = 100;
            if (item.getState() != 1) {
                completeCode = item.getcompleteCode();
            }
            progressBar.setProgress(completeCode);

            // States 0, 1 and 2 show the bare percentage in main_blue; any other state gets a
            // prefixed label in color_accent.
            if (item.getState() == 0 ||
                    item.getState() == 1 ||
                    item.getState() == 2) {
                statusString = completeCode + "%";
                colorId = R.color.main_blue;
            } else {
                statusString = "\u5df2\u6682\u505c " + completeCode + "%";
                colorId = R.color.color_accent;
            }
        } else {
            if (position == downloadingCount) {
                holder.findViewById(R.id.tv_tag).setVisibility(View.VISIBLE);
                holder.setTextRes(R.id.tv_tag, R.string.offline_download_complete);
            } else {
                holder.findViewById(R.id.tv_tag).setVisibility(View.GONE);
            }

            holder.setText(R.id.tv_size, "");

            progressBar.setVisibility(View.GONE);

            if (item.getState() == 7) {
                statusString = "\u66f4\u65b0";
            } else {
                statusString = "\u5b8c\u6210";
            }
            colorId = R.color.text_primary;
        }

        textView.setText(statusString);
        textView.setTextColor(getContext().getResources().getColor(colorId));
    }

    public void updateCities(List<OfflineMapCity> list, int downloadingCount) {
        // The count is stored before replaceAll so the rows rebound for the new data already see
        // the new split.
        this.downloadingCount = downloadingCount;
        replaceAll(list);
    }

    public int getDownloadingCount() {
        return downloadingCount;
    }
}
