package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 앱 방향 관련 파라미터 전달 클래스
 */
@SuppressWarnings("unused")
public final class AppOrientation extends AbstractCallbackBase 
{
	public final int orientation;
	
	/**
	 * AppOrientation 생성자
	 * @param orientation 앱 방향 (음수는 0으로 처리)
	 */
	public AppOrientation(int orientation) 
	{
		if (orientation < 0)
			orientation = 0;
		
		this.orientation = orientation;
	}

	@Override
	public final JSONObject toJson() throws JSONException 
	{
        JSONObject json = new JSONObject();
        json.put("fl.app.orientation", orientation);
        
        return json;
	}	
}
