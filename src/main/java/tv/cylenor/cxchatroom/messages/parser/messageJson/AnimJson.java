package tv.cylenor.cxchatroom.messages.parser.messageJson;

import java.util.List;

/**
 * 礼物动画消息. animType is PARABOLA (star), PNG (sprite from resources) or DIFFUS (burst).
 */
public class AnimJson {

	private String animType;
	private ContextEntity context;
	private List<ResourcesEntity> resources;

	public String getAnimType() {
		return animType;
	}

	public ContextEntity getContext() {
		return context;
	}

	public List<ResourcesEntity> getResources() {
		return resources;
	}

	public class ContextEntity {

		private int count;
		private int goodsPicId;
		private int userId;

		public int getCount() {
			return count;
		}

		public int getGoodsPicId() {
			return goodsPicId;
		}

		public int getUserId() {
			return userId;
		}
	}

	/**
	 * resType is PLIST or PNG; resValue is the numeric picture id as text.
	 */
	public class ResourcesEntity {

		private int animationResId;
		private String resType;
		private String resValue;

		public int getAnimationResId() {
			return animationResId;
		}

		public String getResType() {
			return resType;
		}

		public String getResValue() {
			return resValue;
		}
	}
}
