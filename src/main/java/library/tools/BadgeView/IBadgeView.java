package library.tools.BadgeView;

/**
 * A view that can carry a badge (a dot or a count in its top right corner).
 */
public interface IBadgeView extends IBadgeViewImpl {
}
