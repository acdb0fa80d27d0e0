/*
 * Wraps one level-type code, set once by the constructor and never exposed through accessors.
 */
package ltd.zucp.happy.data.request;

public class LevelTypeRequest {
    private int level_type;//1表示财富等级 2表示魅力等级 3表示积分等级
    public LevelTypeRequest(int level_type){
        this.level_type=level_type;
    }
}
