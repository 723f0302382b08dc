/*
 * No fields; its static initializer runs once, when the class is first initialized.
 */
package com.raldeza.vanstone.trans.api.constants;

import com.raldeza.vanstone.trans.api.struct.CommParaStruc;

public class StructConstants {
	static {
		// 类加载时创建通信参数结构，结果不保留
		new CommParaStruc();
	}

}
