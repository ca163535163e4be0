/*
 * Carries an app update check result: whether a newer version exists and its details. Only the
 * nested version details are Parcelable, so they can be passed between Android components.
 * writeToParcel, readFromParcel and the Parcel constructor share one fixed field order.
 */
package com.welsara.midappmodule.model.response.file;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description : app升级model
 */
public class UpdateModel {
    public boolean hasNewVersion;//是否有新版
    public VersionModel newVersion; //新版信息

    public static class VersionModel implements Parcelable {

        public String appName;
        public String appId;
        public String versionName;//版本名
        public long versionCode;
        public int appType;//应用类型
        public int updateType;//0：用户可以选择做何操作；2：应用必须更新
        public String url;//升级包地址
        public String updateContent;//更新内容
        public String appSize;//升级文件大小
        public String appMd5;
        public String createDateFormat;//格式化的创建时间

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here must match readFromParcel and the Parcel constructor exactly; a
            // Parcel stores no field names, so adding or reordering one field without the others
            // shifts every later value.
            dest.writeString(this.appName);
            dest.writeString(this.appId);
            dest.writeString(this.versionName);
            dest.writeLong(this.versionCode);
            dest.writeInt(this.appType);
            dest.writeInt(this.updateType);
            dest.writeString(this.url);
            dest.writeString(this.updateContent);
            dest.writeString(this.appSize);
            dest.writeString(this.appMd5);
            dest.writeString(this.createDateFormat);
        }

        public void readFromParcel(Parcel source) {
            // Refills an existing instance in writeToParcel order; CREATOR does not use it and
            // builds a new object through the constructor instead.
            this.appName = source.readString();
            this.appId = source.readString();
            this.versionName = source.readString();
            this.versionCode = source.readLong();
            this.appType = source.readInt();
            this.updateType = source.readInt();
            this.url = source.readString();
            this.updateContent = source.readString();
            this.appSize = source.readString();
            this.appMd5 = source.readString();
            this.createDateFormat = source.readString();
        }

        /**
         * No-argument constructor for building the object directly; every field starts null or 0.
         */
        public VersionModel() {
        }

        protected VersionModel(Parcel in) {
            this.appName = in.readString();
            this.appId = in.readString();
            this.versionName = in.readString();
            this.versionCode = in.readLong();
            this.appType = in.readInt();
            this.updateType = in.readInt();
            this.url = in.readString();
            this.updateContent = in.readString();
            this.appSize = in.readString();
            this.appMd5 = in.readString();
            this.createDateFormat = in.readString();
        }

        /**
         * Android looks up this static field by the name CREATOR when unmarshalling, so it must
         * stay public, static and keep that name.
         */
        public static final Creator<VersionModel> CREATOR = new Creator<VersionModel>() {
            @Override
            public VersionModel createFromParcel(Parcel source) {
                return new VersionModel(source);
            }

            @Override
            public VersionModel[] newArray(int size) {
                // Returns an array of the requested length with every slot null.
                return new VersionModel[size];
            }
        };
    }
}
