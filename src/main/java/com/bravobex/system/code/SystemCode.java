/*
 * Enumerates the status codes the application reports, each pairing a string code with a Chinese
 * description, grouped by prefix into module entries such as Order_Payment and their outcomes. A
 * static map built once at class load lets get turn a code string back into its constant. Every
 * constant's code equals its own name, and the static block registers all twenty-four constants,
 * so get currently resolves exactly the names that valueOf accepts.
 */
package com.bravobex.system.code;

import java.util.HashMap;
import java.util.Map;

public enum SystemCode {
	Success("Success", "成功"),
	Failure("Failure", "失败"),
	Save_Success("Save_Success", "保存成功"),
	Permission("Permission", "系统权限模块"),
	Permission_Denied("Permission_Denied", "token 错误，没有权限"),
	Parameter_Error("Parameter_Error", "参数不正确"),
	People("People", "人员模块"),
	People_Customer("People_Customer", "客户模块"),
	People_Customer_Nonexist("People_Customer_Nonexist", "客户不存在"),
	People_Servicer("People_Servicer", "服务者模块"),
	People_Servicer_Username_Or_Password_Error("People_Servicer_Username_Or_Password_Error", "用户名或密码错误"),
	People_Servicer_Username_Password_Correct("People_Servicer_Username_Password_Correct", "验证通过"),
	Order("Order", "订单模块"),
	Order_Nonexist("Order_Nonexist", "订单不存在"),
	Order_Status("Order_Status", "订单状态"),
	Order_Status_Error("Order_Status_Error", "订单状态错误"),

	Order_Payment_Repetition("Order_Payment_Repetition", "订单重复支付"),
	Order_Payment("Order_Payment", "订单支付模块"),
	Order_Payment_Online("Order_Payment_Online", "订单在线支付模块"),
	Order_Payment_Online_Balance("Order_Payment_Online_Balance", "余额在线支付模块"),
	Order_Payment_Online_Balance_Success("Order_Payment_Online_Balance_Success", "余额在线支付成功"),
	Order_Payment_Online_Balance_Failure("Order_Payment_Online_Balance_Failure", "余额在线支付失败"),
	Order_Payment_Online_Balance_Failure_NSF("Order_Payment_Online_Balance_Failure_NSF", "余额在线支付失败，余额不足"),
	Order_Payment_Offline("Order_Payment_Offline", "线下支付模块"),

	;

	private String code;
	private String desc;
	/**
	 * Lookup from code string to constant; it is filled only by the static block below and read by
	 * get.
	 */
	private static Map<String, SystemCode> SystemCodeMap = new HashMap<String, SystemCode>();

	static {
		// Runs after all enum constants are constructed, so each code field is already set here.
		// Each new constant must also be put here, otherwise get returns null for its code even
		// though the constant exists.
		SystemCodeMap.put(SystemCode.Save_Success.code, SystemCode.Save_Success);
		SystemCodeMap.put(SystemCode.Parameter_Error.code, SystemCode.Parameter_Error);

		SystemCodeMap.put(SystemCode.Order_Payment.code, SystemCode.Order_Payment);
		SystemCodeMap.put(SystemCode.Order_Payment_Offline.code, SystemCode.Order_Payment_Offline);
		SystemCodeMap.put(SystemCode.Order_Payment_Online.code, SystemCode.Order_Payment_Online);
		SystemCodeMap.put(SystemCode.Order_Payment_Online_Balance.code, SystemCode.Order_Payment_Online_Balance);
		SystemCodeMap.put(SystemCode.Order_Payment_Online_Balance_Failure.code, SystemCode.Order_Payment_Online_Balance_Failure);
		SystemCodeMap.put(SystemCode.Order_Payment_Online_Balance_Failure_NSF.code, SystemCode.Order_Payment_Online_Balance_Failure_NSF);
		SystemCodeMap.put(SystemCode.Order_Payment_Online_Balance_Success.code, SystemCode.Order_Payment_Online_Balance_Success);

		SystemCodeMap.put(SystemCode.Permission.code, SystemCode.Permission);
		SystemCodeMap.put(SystemCode.Permission_Denied.code, SystemCode.Permission_Denied);

		SystemCodeMap.put(SystemCode.People.code, SystemCode.People);
		SystemCodeMap.put(SystemCode.People_Customer.code, SystemCode.People_Customer);
		SystemCodeMap.put(SystemCode.People_Customer_Nonexist.code, SystemCode.People_Customer_Nonexist);
		SystemCodeMap.put(SystemCode.People_Servicer.code, SystemCode.People_Servicer);
		SystemCodeMap.put(SystemCode.People_Servicer_Username_Or_Password_Error.code, SystemCode.People_Servicer_Username_Or_Password_Error);
		SystemCodeMap.put(SystemCode.People_Servicer_Username_Password_Correct.code, SystemCode.People_Servicer_Username_Password_Correct);

		SystemCodeMap.put(SystemCode.Order.code, SystemCode.Order);
		SystemCodeMap.put(SystemCode.Order_Nonexist.code, SystemCode.Order_Nonexist);
		SystemCodeMap.put(SystemCode.Order_Payment_Repetition.code, SystemCode.Order_Payment_Repetition);
		SystemCodeMap.put(SystemCode.Order_Status.code, SystemCode.Order_Status);
		SystemCodeMap.put(SystemCode.Order_Status_Error.code, SystemCode.Order_Status_Error);

		SystemCodeMap.put(SystemCode.Success.code, SystemCode.Success);
		SystemCodeMap.put(SystemCode.Failure.code, SystemCode.Failure);
	}

	/**
	 * The code string is the key used by get, so it must stay unique across constants; a duplicate
	 * would make the later put overwrite the earlier entry.
	 */
	private SystemCode(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * Returns the matching constant, or null for an unknown or null code; unlike valueOf it never
	 * throws, so callers must check for null. Example: get("Order_Nonexist") returns
	 * Order_Nonexist, while get("order_nonexist") returns null because HashMap matching is
	 * case-sensitive.
	 */
	public static SystemCode get(String code) {
		return SystemCodeMap.get(code);
	}
}
