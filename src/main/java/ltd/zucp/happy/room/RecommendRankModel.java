/*
 * Gson model for a rank entry, kept by @Keep from shrinking. ranking_type maps to rankType, to_url
 * maps to toUrl, and ranking keeps its own name. getRankType fills a missing type (0) from the
 * rank_type parameter of to_url and stores what it parses.
 */
package ltd.zucp.happy.room;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

@Keep
public class RecommendRankModel {

    @SerializedName("ranking_type")
    private int rankType;
    @SerializedName("to_url")
    private String toUrl;
    private List<String> ranking;

    public int getRankType() {
        // Only a query that starts with rank_type= is read, up to the first &: the query
        // "rank_type=3&from=home" gives 3. If the parameter comes later in the query, is not a
        // number, or the URL is malformed, the type stays 0, and a 0 is parsed again on the next
        // call.
        if(rankType == 0){
            try {
                //未设置时从 to_url 的 rank_type 参数中解析
                URL url = new URL(toUrl);
                String query = url.getQuery();
                if(query != null && query.startsWith("rank_type=")){
                    query = query.substring("rank_type=".length()).split("&", 2)[0];
                    try {
                        rankType = Integer.parseInt(query);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return rankType;
    }

    public List<String> getRanking() {
        return ranking;
    }

    public String getToUrl() {
        return toUrl;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setRanking(List<String> ranking) {
        this.ranking = ranking;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }
}
