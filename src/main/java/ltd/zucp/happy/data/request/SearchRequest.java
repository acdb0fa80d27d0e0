/*
 * Search query bean. The constructor takes keyword, type and page, while limit starts at 20 and
 * changes only through setLimit. A Gson annotation maps keyWord to key_word.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class SearchRequest {

    public SearchRequest(String keyWord, int type, int page) {
        this.keyWord = keyWord;
        this.type = type;
        this.page = page;
    }

    /**
     * Page size default. With page 3 and no setLimit call, the request carries page 3 and limit
     * 20.
     */
    private int limit = 20;
    @SerializedName("key_word")
    private String keyWord;
    private int type;
    private int page;

    public String getKeyWord() {
        return keyWord;
    }

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public int getType() {
        return type;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setType(int type) {
        this.type = type;
    }
}
