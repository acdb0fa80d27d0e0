/*
 * Notice message carrying a room id, a guard type code and the sending and receiving users,
 * reported as view type 1 and data type 4.
 */
package ltd.zucp.happy.data.roommessages;

import ltd.zucp.happy.data.MiniUser;

public class GuardMessage extends BaseNoticeMessage {
	
	private long rid;
	private int guard_type;
	private MiniUser from_user_info;
	private MiniUser to_user_info;
	
	public MiniUser getFrom_user_info() {
		return from_user_info;
	}
	
	public int getGuard_type() {
		return guard_type;
	}
	
	public long getRid() {
		return rid;
	}
	
	public MiniUser getTo_user_info() {
		return to_user_info;
	}
	
	public void setFrom_user_info(MiniUser from_user_info) {
		this.from_user_info = from_user_info;
	}
	
	public void setGuard_type(int guard_type) {
		this.guard_type = guard_type;
	}
	
	public void setRid(long rid) {
		this.rid = rid;
	}
	
	public void setTo_user_info(MiniUser to_user_info) {
		this.to_user_info = to_user_info;
	}
	
	@Override
	public int getViewType() {
		return 1;
	}
	
	@Override
	public int getDataType() {
		return 4;
	}
}
