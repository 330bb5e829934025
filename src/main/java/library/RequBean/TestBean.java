/*
 * Request bean that adds two string fields, mdf and def, each with a getter and setter, to the
 * inherited agencyCode.
 */
package library.RequBean;

import library.RequBean.baseBean.BaseRequestBean;

public class TestBean extends BaseRequestBean {

	String mdf = "YOUR_MDF_KEY";
	String def = "YOUR_DEF_KEY";

	public String getMdf() {
		return mdf;
	}

	public void setMdf(String mdf) {
		this.mdf = mdf;
	}

	public String getDef() {
		return def;
	}

	public void setDef(String def) {
		this.def = def;
	}
}
