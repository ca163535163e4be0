/*
 * Request body for saving a user: identity, login, contact, password, leader flag and department
 * ids, with from and type preset to fixed strings.
 */
package com.welsara.midappmodule.model.request;

import java.util.ArrayList;

public class AddUserRequestModel {
    public String from = "jhtFactory";
    public String id;//用户id
    public String loginId;
    public String name;
    public String mobile;
    public String type = "user";
    public String password;//用户密码
    public boolean isLeader;
    public ArrayList<String> deptIds;//所属部门id
}
