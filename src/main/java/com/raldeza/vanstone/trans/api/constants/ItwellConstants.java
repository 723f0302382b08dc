/*
 * No fields; constructing one also constructs one FuncPtrParam every time.
 */
package com.raldeza.vanstone.trans.api.constants;

import com.raldeza.vanstone.trans.api.struct.FuncPtrParam;

public class ItwellConstants {

	public ItwellConstants() {
		// 创建函数指针参数结构，结果不保留
		new FuncPtrParam();
	}

}
