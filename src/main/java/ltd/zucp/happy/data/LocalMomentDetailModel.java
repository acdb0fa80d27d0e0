/*
 * Turns one moment detail response into an ordered list of row models for a detail screen, each
 * row a LocalMomentDetailModel tagged with one of the TYPE_ constants. convert builds every row
 * through getBaseModel, so all rows share the moment's trendsId and state, and then copies only
 * the fields that row kind needs. The row kind lives in the local type field, which the
 * getType/setType overrides use.
 */
package ltd.zucp.happy.data;

import android.text.TextUtils;

import java.util.ArrayList;

import ltd.zucp.happy.data.response.MomentDetailResponse;

public class LocalMomentDetailModel extends Moment {

    /**
     * Row kinds that convert writes into type; each row in a converted list gets exactly one of
     * these values.
     */
    public static final int TYPE_TITLE_USER_INFO = 0;
    public static final int TYPE_CONTEXT_TEXT=1;
    public static final int TYPE_CONTEXT_IMAGE=2;
    public static final int TYPE_CONTEXT_VIDEO=3;
    public static final int TYPE_MOMENT_TAG=4;
    public static final int TYPE_USER_LIKE=5;
    public static final int TYPE_USER_COMMENT=6;


    private int type;

    /**
     * Returns an empty list when the response has no moment. Otherwise the order is user info,
     * optional media, optional text, optional topics, likes, then comments, so a list holds three
     * to six rows. Example: a type 3 moment with two URLs, content "hi" and no topics gives title,
     * image, text, like and comment rows, five in all.
     */
    public static ArrayList<LocalMomentDetailModel> convert(MomentDetailResponse trend) {
        ArrayList<LocalMomentDetailModel> list = new ArrayList<>();
        if(trend.getTrends()==null){
            return list;
        }

        Moment trends = trend.getTrends();
        //用户信息
        LocalMomentDetailModel title = getBaseModel(trends);
        title.setType(TYPE_TITLE_USER_INFO);
        title.setUser(trends.getUser());
        title.setCreatedAt(trends.getCreatedAt());
        title.setLocation(trends.getLocation());


        list.add(title);

        //图片或视频
        if (trends.getResourceUrl() != null && trends.getResourceUrl().size() > 0) {
            // Moment types 1 and 3 become an image row; any other type that has resources becomes
            // a video row, which also carries duration and cover.
            if (trends.getType() == 1 || trends.getType() == 3) {
                LocalMomentDetailModel pic = getBaseModel(trends);
                pic.setType(TYPE_CONTEXT_IMAGE);
                pic.setResourceUrl(trends.getResourceUrl());
                pic.setRatio(trends.getRatio());
                list.add(pic);
            } else {
                //视频帖
                LocalMomentDetailModel media = getBaseModel(trends);
                media.setType(TYPE_CONTEXT_VIDEO);
                media.setResourceUrl(trends.getResourceUrl());
                media.setResourceTime(trends.getResourceTime());
                media.setResourceCover(trends.getResourceCover());
                media.setRatio(trends.getRatio());
                list.add(media);
            }
        }


        //有文本的话
        if (!TextUtils.isEmpty(trends.getContent())) {
            LocalMomentDetailModel text = getBaseModel(trends);
            text.setContent(trends.getContent());
            text.setType(TYPE_CONTEXT_TEXT);

            list.add(text);
        }

        //话题标签
        if(trends.getTopics()!=null && trends.getTopics().size()>0)
        {
            LocalMomentDetailModel topic = getBaseModel(trends);
            topic.setType(TYPE_MOMENT_TAG);
            topic.setTopicName(trends.getTopicName());
            topic.setTopics(trends.getTopics());
            list.add(topic);
        }

        //点赞和评论
        LocalMomentDetailModel info = getBaseModel(trends);
        info.setType(TYPE_USER_LIKE);
        info.setLikeUsers(trends.getLikeUsers());
        info.setLikeCount(trends.getLikeCount());
        info.setCommentCount(trends.getCommentCount());
        info.setUser(trends.getUser());
        info.setResourceCover(trends.getResourceCover());
        info.setContent(trends.getContent());
        info.setUser(trends.getUser());
        info.setIslike(trends.getIslike());

        list.add(info);


        // Always appended last, and holds only the id and state set by getBaseModel.
        LocalMomentDetailModel comment = getBaseModel(trends);
        comment.setType(TYPE_USER_COMMENT);
        list.add(comment);

        return list;
    }


    /**
     * Builds a fresh row with only the shared identity fields set; callers fill in the rest.
     */
    private static LocalMomentDetailModel getBaseModel(Moment trends) {
        LocalMomentDetailModel momentModel = new LocalMomentDetailModel();
        momentModel.setTrendsId(trends.getTrendsId());
        momentModel.setState(trends.getState());
        return momentModel;
    }


    /**
     * Overrides Moment's accessor so that on a row it returns the row kind set by convert.
     */
    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }
}
