/*
 * Member detail screen. onViewCreate looks up every widget and routes clicks on six action views
 * to this view's onClick, then setData fills the widgets from a MemberBean. Money values are shown
 * with one decimal, visit counts get a "次" suffix, and the avatar loads asynchronously only when a
 * profile URL is present. The phone rows are shown only through setPhoneVisibily(true).
 */
package com.pelveza.WeCB.subactivity.vu;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.SwipeListVuImpl;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.TimerUtils;

import java.text.DecimalFormat;

public class MemberDetailVu extends SwipeListVuImpl {

    protected TextView member_detail_name;//会员名字
    protected TextView member_detail_cardNo;//会员编号
    protected TextView member_detail_birthday;//生日
    protected TextView member_detail_tel;//电话号码
    protected TextView member_detail_last;//上次访问
    protected TextView member_detail_lastmoney;//上次消费
    protected TextView member_detail_allnumber;//总共消费次数
    protected TextView member_detail_number;//本月消费次数
    protected TextView member_detail_point;//总积分
    protected TextView member_detail_consume;//本月消费金额
    protected TextView member_detail_allconsume;//总消费金额
    protected TextView member_detail_balance;//签约卡余额
    protected ImageView member_detail_avatar;//头像
    protected LinearLayout layout_visit_phone;//电话联系
    protected LinearLayout layout_member_tel;//会员手机号
    protected RelativeLayout visit_record_action;//回访留言
    protected RelativeLayout member_remark_action;//标记客户
    protected RelativeLayout visit_remind_action;//回访提醒
    protected ImageView img_visit_phone;//电话联系
    protected ImageView img_visit_message;//文字联系
    private RelativeLayout more_buy_action;//进入商品购买目录

    /**
     * One decimal place, e.g. 1234.56 is shown as "1234.6"; a whole amount such as 50 is shown as
     * "50.0".
     */
    DecimalFormat format = new DecimalFormat("0.0");

    @Override
    protected void onViewCreate() {
        more_buy_action = (RelativeLayout) getContentView().findViewById(R.id.more_buy_action);
        img_visit_phone = (ImageView) getContentView().findViewById(R.id.img_visit_phone);
        img_visit_message = (ImageView) getContentView().findViewById(R.id.img_visit_message);
        visit_record_action = (RelativeLayout) getContentView().findViewById(R.id.visit_record_action);
        member_remark_action = (RelativeLayout) getContentView().findViewById(R.id.member_remark_action);
        visit_remind_action = (RelativeLayout) getContentView().findViewById(R.id.visit_remind_action);
        layout_visit_phone = (LinearLayout) getContentView().findViewById(R.id.layout_visit_phone);
        layout_member_tel = (LinearLayout) getContentView().findViewById(R.id.layout_member_tel);
        member_detail_name = (TextView) getContentView().findViewById(R.id.member_detail_name);
        member_detail_avatar = (ImageView) getContentView().findViewById(R.id.member_detail_avatar);
        member_detail_point = (TextView) getContentView().findViewById(R.id.member_detail_point);
        member_detail_cardNo =(TextView) getContentView().findViewById(R.id.member_detail_cardNo);
        member_detail_birthday = (TextView) getContentView().findViewById(R.id.member_detail_birthday);
        member_detail_tel =(TextView) getContentView().findViewById(R.id.member_detail_tel);
        member_detail_last =(TextView) getContentView().findViewById(R.id.member_detail_last);
        member_detail_lastmoney =(TextView) getContentView().findViewById(R.id.member_detail_lastmoney);
        member_detail_allnumber =(TextView) getContentView().findViewById(R.id.member_detail_allnumber);
        member_detail_consume =(TextView) getContentView().findViewById(R.id.member_detail_consume);
        member_detail_balance =(TextView) getContentView().findViewById(R.id.member_detail_balance);
        member_detail_allconsume = findTextView(R.id.member_detail_allconsume);
        member_detail_number = findTextView(R.id.member_detail_number);
        // Six views get click handling; the two phone layouts and the text fields are not
        // clickable.
        more_buy_action.setOnClickListener(this);
        img_visit_phone.setOnClickListener(this);
        visit_record_action.setOnClickListener(this);
        member_remark_action.setOnClickListener(this);
        visit_remind_action.setOnClickListener(this);
        img_visit_message.setOnClickListener(this);
    }

    public void setData(MemberBean memberBean) {
        // A null bean leaves every widget as it was.
        if (memberBean != null) {
            member_detail_name.setText(memberBean.getName());
            member_detail_cardNo.setText(memberBean.getCardCode());
            member_detail_birthday.setText(memberBean.getBirthdayString());
            member_detail_tel.setText(memberBean.getMphone());
            // The last-visit time (a long) is turned into a string and formatted to a day by
            // TimerUtils.
            member_detail_last.setText(TimerUtils.formatTime(String.valueOf(memberBean.getLastEnterTime()), TimerUtils.sdf_day));

            // Null points, balance or monthly spend leave the old text in place, while total spend
            // and visit counts fall back to "0.0" and "0次".
            if (memberBean.getTotalVantage() != null) {
                member_detail_point.setText(String.valueOf(memberBean.getTotalVantage()));
            }
            if (memberBean.getTotalBalance() != null) {
                member_detail_balance.setText(format.format(memberBean.getTotalBalance().doubleValue()));
            }
            member_detail_allconsume.setText(getAllConsume(memberBean));
            if (memberBean.getMonthConsume() != null) {
                member_detail_consume.setText(format.format(memberBean.getMonthConsume().doubleValue()));
            }
            member_detail_allnumber.setText(getAllNumber(memberBean));
            member_detail_number.setText(getMonthNumber(memberBean));
            if (!StringUtil.stringIsNull(memberBean.getProfile())) {
                // Each call uses a fresh Config; the callback sets the image only for a non-null
                // bitmap, so a failed load keeps the current avatar.
                Config config = new Config();
                AsyncImageBufferLoader.getInstance().loadDrawable(member_detail_avatar, memberBean.getProfile(), new ImageCallBack2() {

                    @Override
                    public void onImageLoaded(ImageView imageView, Bitmap bmp, Config config) {
                        if (bmp != null) {
                            imageView.setImageBitmap(bmp);
                        }
                    }
                }, config);
            }
        }
    }

    /**
     * Integer average per visit, truncating both operands: total 250.9 over 3 visits gives 250 / 3
     * = "83"; zero, negative or null visits give "0".
     */
    private String getAvageConsume(MemberBean bean) {
        if (bean.getEnterTimes() != null && bean.getTotalConsume() != null) {
            return bean.getEnterTimes().intValue() == 0 ? "0" : (bean.getEnterTimes().intValue() > 0 ? String.valueOf((bean.getTotalConsume().intValue() / bean.getEnterTimes().intValue())) : "0");
        }
        return "0";
    }

    private String getAllConsume(MemberBean bean) {
        return bean.getTotalConsume() == null ? "0.0" : format.format(bean.getTotalConsume().doubleValue());
    }

    private String getAllNumber(MemberBean memberBean) {
        // An Integer of 5 becomes "5次"; null becomes "0次".
        return memberBean.getEnterTimes() == null ? "0次" : memberBean.getEnterTimes() + "次";
    }

    private String getMonthNumber(MemberBean memberBean) {
        return memberBean.getMonthEnterTimes() == null ? "0次" : memberBean.getMonthEnterTimes() + "次";
    }

    private String getFrequent(MemberBean memberBean) {
        String Frequent = "";
        if (memberBean.getEnterTimes() == null) {
            Frequent = "0次";
        } else {
            // Span in milliseconds from the member's creation time to the last visit, which is
            // what getTime expects.
            long times = memberBean.getLastEnterTime() - memberBean.getCreateTime();
            Frequent = (memberBean.getEnterTimes().intValue() == 0) ? "0次" : getTime(times, memberBean.getEnterTimes().intValue());
        }
        return Frequent;
    }

    /**
     * @param times 时间跨度（毫秒）
     * @param inte  消费次数
     */
    private String getTime(long times, int inte) {
        // Stays "0次" for a non-positive span, or when even the per-visit minutes truncate to zero.
        String Frequent = "0次";
        if (times <= 0) {
            return Frequent;
        } else {//年
            // Picks the largest unit whose per-visit value is at least 1, with months of 30 days
            // and years of 360. A 90-day span over 3 visits gives year 0, then month 90 / 30 / 3 =
            // 1, so "1月一次". Each division truncates in turn.
            int year = (int) (times / 1000 / 3600 / 24 / 30 / 12 / inte);
            if (year > 0) {
                return year + "年一次";
            } else {//月
                int month = (int) (times / 1000 / 3600 / 24 / 30 / inte);
                if (month > 0) {
                    return month + "月一次";
                } else {//天
                    int day = (int) (times / 1000 / 3600 / 24 / inte);
                    if (day > 0) {
                        return day + "天一次";
                    } else {//小时
                        int hour = (int) (times / 1000 / 3600 / inte);
                        if (hour > 0) {
                            return hour + "小时一次";
                        } else {//分钟
                            // Minutes divide by 60 seconds, unlike the hour step, which divides by
                            // 3600.
                            int minute = (int) (times / 1000 / 60 / inte);
                            if (minute > 0) {
                                return minute + "分钟一次";
                            }
                        }
                    }
                }
            }
        }
        return Frequent;
    }

    /**
     * Passing false does nothing; the rows keep whatever visibility they already have.
     */
    public void setPhoneVisibily(boolean isShow) {
        if (isShow) {
            layout_member_tel.setVisibility(View.VISIBLE);
            layout_visit_phone.setVisibility(View.VISIBLE);
        }
    }
}
