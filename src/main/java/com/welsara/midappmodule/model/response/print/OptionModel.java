/*
 * Print template options: a title or QR code entry with its sort order and new title, QR display
 * flags and image URLs, three title-and-content QR entries, and a nested list of further options
 * of the same type.
 */
package com.welsara.midappmodule.model.response.print;

import java.util.ArrayList;

public class OptionModel {
  public String type;//"标题",//类型 目前只有两种 标题 和 二维码
  public String titleName;
  public String sort;//"25",// 修改标题名称的排序
  public String templateType;//"",// 可用应用类型
  public String remark;//"", // 备注
  public String titleValue;//修改标题的新名称
  public String titleType;//"", // 如果是标题类型他就有值
  public String showOption;//"",
  public String printerId;//"",
  public boolean isShowPurchaserQrcode;// 是否显示供应商二维码
  public boolean isShowPayQrcode;// 是否显示收货人收款码
  public String mQrcodeImgUrl;// 收款中二维码图片地址
  public String lQrcodeImgUrl;// 收货人二维码图片地址
  public String sQrcodeImgUrl;// 供应商二维码图片地址
  public QrCode qrCode1;
  public QrCode qrCode2;
  public QrCode qrCode3;
  public ArrayList<OptionModel> sortOptions;//规格套装

  /**
   * A plain title and content pair used by the three QR fields.
   */
  public static class QrCode {
    public String title;
    public String content;
  }
}
