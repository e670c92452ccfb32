/*
 * Draws the time in seven-segment style inside a rounded pill, with each colon as two rounded dots
 * and an optional suffix split over two lines at the right edge. onDraw reads the text and suffix
 * of the TimeModel in time. scheduleNextTick posts tickRunnable for the next whole second of the
 * time from timeProvider, but only while the view is visible and attached. onAttachedToWindow
 * starts that cycle and onDetachedFromWindow cancels it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import java.time.ZonedDateTime;

import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;

import xyz.nb9.xptv.MainActivity;

public final class DigitalClockView extends View {
	// Seven-segment layout: for each digit, the indices of the lit segments
	public static final Map segmentMap = MapUtils.mapOf(
       new Pair2('0', OrderedSets.setOf(new Integer[]{0, 1, 2, 3, 4, 5})),
       new Pair2('1', OrderedSets.setOf(new Integer[]{1, 2})),
       new Pair2('2', OrderedSets.setOf(new Integer[]{0, 1, 6, 4, 3})),
       new Pair2('3', OrderedSets.setOf(new Integer[]{0, 1, 6, 2, 3})),
       new Pair2('4', OrderedSets.setOf(new Integer[]{5, 6, 1, 2})),
       new Pair2('5', OrderedSets.setOf(new Integer[]{0, 5, 6, 2, 3})),
       new Pair2('6', OrderedSets.setOf(new Integer[]{0, 5, 6, 4, 2, 3})),
       new Pair2('7', OrderedSets.setOf(new Integer[]{0, 1, 2})),
       new Pair2('8', OrderedSets.setOf(new Integer[]{0, 1, 2, 3, 4, 5, 6})),
       new Pair2('9', OrderedSets.setOf(new Integer[]{0, 1, 2, 3, 5, 6}))
    );

	/**
	 * scheduleNextTick casts what this returns to ZonedDateTime, so any replacement must return
	 * one.
	 */
	public NullaryFunction timeProvider = new CommonLambdas(3);
	public ScreenCorner blinkMode = ScreenCorner.OFF;
	public TimeFormat timeFormat = TimeFormat.TWENTY_FOUR_HOUR;
	/**
	 * Holds the digit text and the optional suffix that onDraw renders.
	 */
	public TimeModel time = NetworkUtils.formatTime(ZonedDateTime.now(), timeFormat);

	/**
	 * Both rectangles are reused on every draw, so onDraw allocates none.
	 */
	public final RectF bounds = new RectF();
	public final RectF segmentRect = new RectF();

	/**
	 * The same instance is removed before each post, so at most one tick is pending.
	 */
	public final ViewRunnable tickRunnable = new ViewRunnable(8, this);
	public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint segmentOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint segmentOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Lit segments are bright and opaque, while unlit ones use alpha 20 and show as faint ghosts
	 * of the same colour.
	 */
	public DigitalClockView(MainActivity activity) {
		super(activity, null);
		backgroundPaint.setColor(Color.argb(150, 88, 92, 98));
		backgroundPaint.setStyle(Paint.Style.FILL);
		strokePaint.setColor(Color.argb(180, 204, 207, 211));
		strokePaint.setStyle(Paint.Style.STROKE);
		segmentOnPaint.setColor(Color.rgb(226, 230, 234));
		segmentOnPaint.setStyle(Paint.Style.FILL);
		segmentOffPaint.setColor(Color.argb(20, 226, 230, 234));
		segmentOffPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.rgb(226, 230, 234));
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
	}

	public final void scheduleNextTick() {
		// Clearing first stops repeated calls from stacking ticks.
		removeCallbacks(tickRunnable);
		if (getVisibility() != View.VISIBLE || !isAttachedToWindow()) {
			return;
		}
		// The delay runs to the next whole second: 250,000,000 ns is 250 ms, which leaves 750 ms.
		long msRemaining = 1000L - (((ZonedDateTime) timeProvider.invoke()).getNano() / 1_000_000L);
		postDelayed(
			tickRunnable,
			msRemaining < 1 ? 1 : msRemaining
		);
	}

	public final NullaryFunction getTimeProvider() {
		return timeProvider;
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A hidden view is not scheduled when it attaches.
		if (getVisibility() == View.VISIBLE) {
			scheduleNextTick();
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		// Cancelled before detaching, so no tick is left posted to a detached view.
		removeCallbacks(tickRunnable);
		super.onDetachedFromWindow();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		canvas.getClass();
		super.onDraw(canvas);
		// A view with no size yet draws nothing.
		if (getWidth() <= 0 || getHeight() <= 0) {
			return;
		}
		// The outline is 4.5% of the height, at least 1 px; a 100 px view gives 4.5 px.
		float strokeWidth = getHeight() * 0.045f;
		if (strokeWidth < 1f) {
			strokeWidth = 1f;
		}
		// Insetting by half the stroke keeps the outline inside the view.
		float inset = strokeWidth / 2f;
		bounds.set(
			inset,
			inset,
			getWidth() - inset,
			getHeight() - inset
		);
		// A radius of half the inner height gives fully round ends.
		float radius = (getHeight() - strokeWidth) / 2f;
		canvas.drawRoundRect(bounds, radius, radius, backgroundPaint);
		strokePaint.setStrokeWidth(strokeWidth);
		canvas.drawRoundRect(bounds, radius, radius, strokePaint);

		TimeModel timeModel = time;
		// The layout reserves room for six digits, two colon slots and seven gaps. At 400x100 with
		// no suffix: paddingX 30, paddingY 22, innerHeight 56, segmentStroke 5.32 and digitWidth
		// 24.64.
		float paddingX = getHeight() * 0.30f;
		float paddingY = getHeight() * 0.22f;
		float innerHeight = getHeight() - (paddingY * 2f);
		float segmentStroke = innerHeight * 0.095f;
		if (segmentStroke < 1.2f) {
			segmentStroke = 1.2f;
		}
		float colonSpacing = segmentStroke * 0.78f;
		float suffixSpace = timeModel.suffix == null ? 0f : getHeight() * 0.42f;
		float digitWidth = innerHeight * 0.44f;
		float segmentHeight = segmentStroke * 1.7f;
		float remainingWidth =
			getWidth() - (paddingX * 2f) - suffixSpace
			- (segmentHeight * 2f) - (colonSpacing * 7f);
		float totalDigitWidth = remainingWidth / 6f;
		// The digit width is capped by the share of width left over (48.8 in the 400x100 case, so
		// no cap). It is then kept at 2.1 strokes or more, so the left and right vertical segments
		// never overlap.
		if (digitWidth > totalDigitWidth) {
			digitWidth = totalDigitWidth;
		}
		if (digitWidth < segmentStroke * 2.1f) {
			digitWidth = segmentStroke * 2.1f;
		}
		float contentWidth = (digitWidth * 6f) + (segmentHeight * 2f) + (colonSpacing * 7f);
		float remainingContentWidth =
			getWidth() - (paddingX * 2f) - suffixSpace - contentWidth;
		// The content is centred, 102.5 from the left in the 400x100 case. When it does not fit,
		// it starts at the left padding and runs past the right.
		float offsetX = paddingX + (remainingContentWidth < 0f ? 0f : remainingContentWidth / 2f);
		String timeString = timeModel.text;

		for (int i = 0; i < timeString.length(); i++) {
			char digit = timeString.charAt(i);
			// Each colon is two rounded dots at 36% and 64% of the inner height, each 1.25 times
			// as tall as wide. A colon slot advances by segmentHeight, not by digitWidth.
			if (digit == ':') {
				float colonSize = segmentHeight * 0.46f;
				float colonCenterX = offsetX + (segmentHeight / 2f);
				float colonRadius = colonSize * 0.28f;
				float colonTop = paddingY + (innerHeight * 0.36f);
				float colonBottom = paddingY + (innerHeight * 0.64f);
				segmentRect.set(
					colonCenterX - (colonSize / 2f),
					colonTop - ((colonSize * 1.25f) / 2f),
					colonCenterX + (colonSize / 2f),
					colonTop + ((colonSize * 1.25f) / 2f)
				);
				canvas.drawRoundRect(segmentRect, colonRadius, colonRadius, segmentOnPaint);
				segmentRect.set(
					colonCenterX - (colonSize / 2f),
					colonBottom - ((colonSize * 1.25f) / 2f),
					colonCenterX + (colonSize / 2f),
					colonBottom + ((colonSize * 1.25f) / 2f)
				);
				canvas.drawRoundRect(segmentRect, colonRadius, colonRadius, segmentOnPaint);
				offsetX += segmentHeight + colonSpacing;
				continue;
			}
			// A character with no map entry, such as a space, draws nothing but still uses a digit
			// slot.
			Set segments = (Set) segmentMap.get(digit);
			if (segments != null) {
				for (int segmentIndex = 0; segmentIndex < 7; segmentIndex++) {
					float inset2 = segmentStroke / 2f;
					// Segment index order: 0 top, 1 upper right, 2 lower right, 3 bottom, 4 lower
					// left, 5 upper left, 6 middle. This matches segmentMap, where '1' lights 1
					// and 2.
					switch (segmentIndex) {
						case 0:
							segmentRect.set(
								offsetX + inset2,
								paddingY,
								offsetX + digitWidth - inset2,
								paddingY + segmentStroke
							);
							break;
						case 1:
							segmentRect.set(
								offsetX + digitWidth - segmentStroke,
								paddingY + inset2,
								offsetX + digitWidth,
								paddingY + (innerHeight / 2f) - inset2
							);
							break;
						case 2:
							segmentRect.set(
								offsetX + digitWidth - segmentStroke,
								paddingY + (innerHeight / 2f) + inset2,
								offsetX + digitWidth,
								paddingY + innerHeight - inset2
							);
							break;
						case 3:
							segmentRect.set(
								offsetX + inset2,
								paddingY + innerHeight - segmentStroke,
								offsetX + digitWidth - inset2,
								paddingY + innerHeight
							);
							break;
						case 4:
							segmentRect.set(
								offsetX,
								paddingY + (innerHeight / 2f) + inset2,
								offsetX + segmentStroke,
								paddingY + innerHeight - inset2
							);
							break;
						case 5:
							segmentRect.set(
								offsetX,
								paddingY + inset2,
								offsetX + segmentStroke,
								paddingY + (innerHeight / 2f) - inset2
							);
							break;
						case 6:
							segmentRect.set(
								offsetX + inset2,
								paddingY + (innerHeight / 2f) - inset2,
								offsetX + digitWidth - inset2,
								paddingY + (innerHeight / 2f) + inset2
							);
							break;
						default:
							break;
					}
					// All seven segments are always drawn, and the ones not in the set use the
					// faint paint.
					canvas.drawRoundRect(
						segmentRect,
						inset2,
						inset2,
						segments.contains(segmentIndex) ? segmentOnPaint : segmentOffPaint
					);
				}
				offsetX += digitWidth + colonSpacing;
			} else {
				offsetX += digitWidth + colonSpacing;
			}
		}

		if (timeModel.suffix == null) {
			return;
		}
		textPaint.setTextSize(getHeight() * 0.20f);
		// The suffix sits in the reserved suffixSpace, moved right by one segment stroke.
		float suffixX = getWidth() - paddingX - suffixSpace + segmentStroke;
		// The first character goes on the upper line and the last on the lower, so "PM" draws P
		// over M. A one-character suffix draws the same letter on both lines, and an empty one
		// draws nothing visible.
		canvas.drawText(
			StringsKt.take(timeModel.suffix, 1),
			suffixX,
			paddingY + (getHeight() * 0.22f),
			textPaint
		);
		String suffix = timeModel.suffix;
		canvas.drawText(
			suffix.substring(suffix.length() - (1 > suffix.length() ? suffix.length() : 1)),
			suffixX,
			paddingY + (getHeight() * 0.43f),
			textPaint
		);
	}

	/**
	 * Swapping the provider does not reschedule; the new one is used from the next
	 * scheduleNextTick.
	 */
	public final void setTimeProvider(NullaryFunction timeProvider) {
		this.timeProvider = timeProvider;
	}
}
