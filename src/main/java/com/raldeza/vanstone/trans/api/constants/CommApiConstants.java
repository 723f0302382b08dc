package com.raldeza.vanstone.trans.api.constants;

/**
 * 
 * @说明: 通信相关
 */
public class CommApiConstants {

}
