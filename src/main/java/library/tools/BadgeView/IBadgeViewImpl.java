package library.tools.BadgeView;

/**
 * Badge setters all return IBadgeView so calls can be chained.
 */
public interface IBadgeViewImpl {

    /**
     * 预留一个方法以设置角标的颜色
     *
     * @param badgeColor
     * @return
     */
    IBadgeView setBadgeColor(int badgeColor);

    /**
     * 预留一个方法以设置角标count
     *
     * @param badgeCount
     * @return
     */
    IBadgeView setBadgeCount(int badgeCount);

    /**
     * 预留一个方法以设置角标是否需要显示
     *
     * @param isShow
     * @return
     */
    IBadgeView setBadgeShown(boolean isShow);

    /**
     * 预留一个方法以设置角标与边的距离
     *
     * @param xp x轴距离
     * @param yp y轴距离
     * @return
     */
    IBadgeView setBadgePadding(int xp, int yp);


}
