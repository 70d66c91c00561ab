/*
 * Message body that wraps a list of UploadPosition entries; createFrom builds a one-element list
 * for a single position.
 */
package anda.travel.driver.client.message.body;

import anda.travel.driver.client.message.Body;

import java.util.ArrayList;
import java.util.List;

public class UploadPostionList implements Body {

    private List<UploadPosition> positions;

    /**
     * Sets isPresent to true on the passed object itself before adding it, so the caller's
     * position is changed as well.
     */
    public static UploadPostionList createFrom(UploadPosition position) {
        List<UploadPosition> list = new ArrayList<>();
        position.isPresent = true;
        list.add(position);
        return new UploadPostionList(list);
    }

    public UploadPostionList() {
    }

    public UploadPostionList(List<UploadPosition> positions) {
        this.positions = positions;
    }

    public List<UploadPosition> getPositions() {
        return positions;
    }

    public void setPositions(List<UploadPosition> positions) {
        this.positions = positions;
    }
}
