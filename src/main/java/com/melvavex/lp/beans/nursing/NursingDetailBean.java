package com.melvavex.lp.beans.nursing;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 
 * @ClassName: NursingDetailBean
 * @Description:证券护理详情(ypnoauth-all/getNursingDetailsById);应用未读取其中字段
 */
public class NursingDetailBean extends BaseBean {

}
