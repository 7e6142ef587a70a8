package me.panpf.switchbutton;

public final class R {
	private R() {
	}

	public static final class attr {
		private attr() {
		}

		public static final int frameDrawable = 2130772342;
		public static final int sliderDrawable = 2130772345;
		public static final int stateDrawable = 2130772343;
		public static final int stateMaskDrawable = 2130772344;
		public static final int withTextInterval = 2130772346;

	}

	public static final class drawable {
		private drawable() {
		}

		public static final int selector_switch_slider = 2130837623;
		public static final int selector_switch_state = 2130837624;
		public static final int switch_frame = 2130837629;
		public static final int switch_slider_disable = 2130837630;
		public static final int switch_slider_normal = 2130837631;
		public static final int switch_state_disable = 2130837632;
		public static final int switch_state_mask = 2130837633;
		public static final int switch_state_normal = 2130837634;

	}

	public static final class styleable {
		private styleable() {
		}

		public static final int[] SwitchButton = new int[]{
				0x7f010176, 0x7f010177, 0x7f010178,
				0x7f010179, 0x7f01017a};

		public static final int SwitchButton_frameDrawable = 0;
		public static final int SwitchButton_stateDrawable = 1;
		public static final int SwitchButton_stateMaskDrawable = 2;
		public static final int SwitchButton_sliderDrawable = 3;
		public static final int SwitchButton_withTextInterval = 4;
	}
}
