/*
 * Holds one stored diagnostic record: a time value, a title and the content text. Persistence
 * comes from LitePal's DataSupport, and the class exposes only getters.
 */
package anda.travel.network.entity;

import org.litepal.crud.DataSupport;

/**
 * One diagnostic log line kept until it is uploaded.
 */
public class AnalyzeLog extends DataSupport {

    private long time;
    private String title;
    private String content;

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
