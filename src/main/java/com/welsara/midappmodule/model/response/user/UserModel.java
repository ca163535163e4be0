package com.welsara.midappmodule.model.response.user;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * User data plus UI-only state. The id "0" marks a user not yet saved.
 */
public class UserModel implements Serializable, Cloneable {
    public String id = "0";//用户ID
    public String uId = "0";//员工ID,表示服务器中用户唯一ID
    public String loginId = "";//登录用户名
    public String name = "";//员工名称
    public String mobile = "";//手机号码
    public String email = "";//邮箱
    public String coId = ""; //公司编号
    public String coName = "";//公司名称
    public String roleName;//操作员角色
    public String isShowSalePrice;//是否允许查看进价。Y为允许。N，为不允许。
    public String isAllow;//是否启用。Y为启用。N，为不启用。
    public String created = "";//创建日期
    public ArrayList<String> roles = new ArrayList<>();
    public String password = "";//用户密码

    //以下为UI数据
    public boolean enabled;

    public boolean showCostPrice; //是否显示成本价
    public boolean showSalePrice; //是否显示售价
    public String localPy;//本地拼音
    public String departString;//在职部门的展示id串联
    public ArrayList<String> departIds;//在职部门的展示id
    public boolean isLeader;//是否在职部门的管理
    public boolean isSelected; //选择模式下是否选中

    //是否为新增用户 true 为新增，false为修改已有用户
    public boolean isAddUser() {
        // Depends on id keeping its default of "0" until the server assigns one.
        return "0".equals(id);
    }

    @Override
    public UserModel clone() {
        try {
            return (UserModel) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be thrown, because this class implements Cloneable.
            throw new AssertionError(); // won't happen
        }
    }

}
