package com.alipay.mobile.framework.fatbundle.api;

/**
 * @ClassName: R
 * @Description: fat-bundle
 */
public final class R {

	public static final class id {
		public static final int message = 2131231259;
		public static final int body = 2131230858;
	}

	public static final class layout {

		public static final int generic_progress_dialog = 2131427435;
	
		public static final int transient_notification = 2131427618;

	}


	public static final class drawable {
		public static final int simple_toast_bg = 2131165613;
	}

	public static final class string {
		public static final int businessStop = 2131755040;
		public static final int confirm = 2131755048;
		
		public static final int extract_failed_default = 2131755073;
		public static final int extract_failed_no_space = 2131755074;

	}

}
