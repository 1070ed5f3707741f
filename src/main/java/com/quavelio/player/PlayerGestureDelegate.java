/*
 * Turns touches on a media3 PlayerView into player actions. The view's touch listener feeds events
 * to a GestureDetector whose callbacks are this class. Vertical drags set music volume on the
 * right half or window brightness on the left, double taps seek, horizontal flings switch live
 * channel and single taps toggle the controls, all reported through GestureListener. A drag's type
 * and starting level are held in fields from its first qualifying move until UP or CANCEL resets
 * them, while lock mode stops events before the detector so taps only reveal an unlock button.
 * Delayed hides of the HUDs, the toast and that button run on three main-looper handlers that
 * release() empties.
 */
package com.quavelio.player;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.quavelio.R;

import kotlin.ranges.RangesKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.math.MathKt;
import kotlin.NoWhenBranchMatchedException;

public final class PlayerGestureDelegate implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
   public static final int $stable = 8;
   private final Activity activity;
   private final PlayerView playerView;
   private final AudioManager audioManager;
   /**
    * Host callbacks: every tap, fling, seek, lock change and overlay check goes through this
    * object.
    */
   private final PlayerGestureDelegate.GestureListener listener;
   private final GestureDetector gestureDetector;
   /**
    * When true, the touch listener consumes every event before the detector sees it. lockScreen
    * sets it and unlockScreen clears it.
    */
   private boolean isLocked;
   /**
    * This and the following view fields are filled by bindViews and stay null if the player layout
    * lacks the id, so every use checks for null.
    */
   private View gestureOverlay;
   private ImageView gestureIcon;
   private TextView gestureText;
   private View layoutVerticalBrightness;
   private TextView tvBrightnessPercent;
   private View viewBrightnessFill;
   private ImageView imgBrightnessIcon;
   private View layoutVerticalVolume;
   private TextView tvVolumePercent;
   private View viewVolumeFill;
   private ImageView imgVolumeIcon;
   /**
    * NONE between drags. onScroll picks BRIGHTNESS or VOLUME on the first qualifying move and
    * keeps it for the rest of the drag, even if the finger crosses the screen's midline.
    */
   private PlayerGestureDelegate.ActiveGestureType activeGestureType;
   /**
    * Level captured when a volume drag begins. Each scroll event adds its offset to this value,
    * not to the current volume.
    */
   private int initialGestureVolume;
   /**
    * Window brightness (0.01 to 1) captured when a brightness drag begins; 0.5 until the first
    * drag sets it.
    */
   private float initialGestureBrightness;
   /**
    * Pending hides are kept so a new show, or a drag that starts again within the delay, can
    * remove them before they fire.
    */
   private Runnable hideBrightnessRunnable;
   private Runnable hideVolumeRunnable;
   /**
    * All three handlers use the main looper, so their runnables touch views on the UI thread.
    */
   private final Handler verticalHudHandler;
   private final Handler toastHandler;
   private Runnable toastRunnable;
   private final Handler unlockHideHandler;
   /**
    * Built once, so removeCallbacks in showUnlockButtonBriefly and unlockScreen matches the
    * instance that postDelayed queued.
    */
   private final Runnable unlockHideRunnable;

   public PlayerGestureDelegate(Activity activity, PlayerView playerView, AudioManager audioManager, PlayerGestureDelegate.GestureListener listener) {
      super();
      this.activity = activity;
      this.playerView = playerView;
      this.audioManager = audioManager;
      this.listener = listener;
      // Registering this as the double-tap listener is what makes onSingleTapConfirmed and
      // onDoubleTap fire.
      GestureDetector detector = new GestureDetector(activity, this);
      detector.setOnDoubleTapListener(this);
      this.gestureDetector = detector;
      this.activeGestureType = PlayerGestureDelegate.ActiveGestureType.NONE;
      this.initialGestureBrightness = 0.5F;
      this.verticalHudHandler = new Handler(Looper.getMainLooper());
      this.toastHandler = new Handler(Looper.getMainLooper());
      this.unlockHideHandler = new Handler(Looper.getMainLooper());
      this.unlockHideRunnable = () -> hideUnlockButtonAnimated(this);
      // Views are bound before the touch listener is installed, so no touch can reach the show
      // methods before their targets are looked up.
      this.bindViews();
      this.setupTouchListener();
   }

   // Fades out and hides the unlock button.
   public static final void hideUnlockButtonAnimated(PlayerGestureDelegate delegate) {
      // Looked up in the activity's whole view tree, not inside playerView. The end action, which
      // sets GONE, runs only if this fade finishes; showUnlockButtonBriefly cancels it to keep the
      // button.
      View unlockButton = delegate.activity.findViewById(R.id.btn_unlock_screen);
      if (unlockButton != null) {
         ViewPropertyAnimator animator = unlockButton.animate();
         if (animator != null) {
            animator = animator.alpha(0.0F);
            if (animator != null) {
               animator = animator.scaleX(0.88F);
               if (animator != null) {
                  animator = animator.scaleY(0.88F);
                  if (animator != null) {
                     animator = animator.setDuration(240L);
                     if (animator != null) {
                        animator = animator.withEndAction(() -> unlockButton.setVisibility(View.GONE));
                        if (animator != null) {
                           animator.start();
                        }
                     }
                  }
               }
            }
         }
      }
   }

   // Slides out and hides the vertical volume HUD.
   public static final void hideVolumeOverlayAnimated(PlayerGestureDelegate delegate) {
      // The HUD fades while sliding 20 px right, mirroring the brightness HUD that slides 20 px
      // left.
      View layout = delegate.layoutVerticalVolume;
      if (layout != null) {
         ViewPropertyAnimator animator = layout.animate();
         if (animator != null) {
            animator = animator.alpha(0.0F);
            if (animator != null) {
               animator = animator.translationX(20.0F);
               if (animator != null) {
                  animator = animator.setDuration(220L);
                  if (animator != null) {
                     animator = animator.setInterpolator(new AccelerateInterpolator());
                     if (animator != null) {
                        animator = animator.withEndAction(() -> {
                           // The field is read again when the animation ends rather than captured,
                           // so the end action works on whatever view the field holds at that
                           // time.
                           View volumeLayout = delegate.layoutVerticalVolume;
                           if (volumeLayout != null) {
                              volumeLayout.setVisibility(View.GONE);
                           }
                        });
                        if (animator != null) {
                           animator.start();
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Ids are searched only under playerView. Any id the layout lacks leaves its field null, and
    * the matching show code then does nothing for that view.
    */
   private final void bindViews() {
      this.gestureOverlay = this.playerView.findViewById(R.id.gestureOverlay);
      this.gestureIcon = this.playerView.findViewById(R.id.imgGesture);
      this.gestureText = this.playerView.findViewById(R.id.txtGestureValue);
      this.layoutVerticalBrightness = this.playerView.findViewById(R.id.layoutVerticalBrightness);
      this.tvBrightnessPercent = this.playerView.findViewById(R.id.tvBrightnessPercent);
      this.viewBrightnessFill = this.playerView.findViewById(R.id.viewBrightnessFill);
      this.imgBrightnessIcon = this.playerView.findViewById(R.id.imgBrightnessIcon);
      this.layoutVerticalVolume = this.playerView.findViewById(R.id.layoutVerticalVolume);
      this.tvVolumePercent = this.playerView.findViewById(R.id.tvVolumePercent);
      this.viewVolumeFill = this.playerView.findViewById(R.id.viewVolumeFill);
      this.imgVolumeIcon = this.playerView.findViewById(R.id.imgVolumeIcon);
   }

   // Slides out and hides the vertical brightness HUD.
   public static final void hideBrightnessOverlayAnimated(PlayerGestureDelegate delegate) {
      View layout = delegate.layoutVerticalBrightness;
      if (layout != null) {
         ViewPropertyAnimator animator = layout.animate();
         if (animator != null) {
            animator = animator.alpha(0.0F);
            if (animator != null) {
               animator = animator.translationX(-20.0F);
               if (animator != null) {
                  animator = animator.setDuration(220L);
                  if (animator != null) {
                     animator = animator.setInterpolator(new AccelerateInterpolator());
                     if (animator != null) {
                        animator = animator.withEndAction(() -> {
                           View brightnessLayout = delegate.layoutVerticalBrightness;
                           if (brightnessLayout != null) {
                              brightnessLayout.setVisibility(View.GONE);
                           }
                        });
                        if (animator != null) {
                           animator.start();
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * SCREEN_BRIGHTNESS is read on a 0 to 255 scale and divided by 255. For example, 128 gives
    * 0.502, and 0 is raised to the 0.01 floor. A failed read, such as a missing setting, falls
    * back to 0.5.
    */
   private final float getSystemBrightness() {
      float brightness;
      try {
         int rawBrightness = Settings.System.getInt(this.activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
         brightness = RangesKt.coerceIn((float) rawBrightness / 255.0F, 0.01F, 1.0F);
      } catch (Exception e) {
         brightness = 0.5F;
      }

      return brightness;
   }

   // Slides out and hides the gesture toast.
   public static final void hideGestureOverlayAnimated(View target) {
      // A null target is a no-op. The toast fades while rising 30 px, the same offset
      // showGestureOverlay starts a hidden toast from.
      if (target != null) {
         ViewPropertyAnimator animator = target.animate();
         if (animator != null) {
            animator = animator.alpha(0.0F);
            if (animator != null) {
               animator = animator.translationY(-30.0F);
               if (animator != null) {
                  animator = animator.setDuration(200L);
                  if (animator != null) {
                     animator = animator.setInterpolator(new AccelerateInterpolator());
                     if (animator != null) {
                        animator = animator.withEndAction(() -> hideViewImmediately(target));
                        if (animator != null) {
                           animator.start();
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Cancels any pending HUD hides, then schedules both to run after one second. Both are
    * scheduled whichever gesture was active.
    */
   private final void hideVerticalOverlaysDelayed() {
      Runnable brightnessRunnable = this.hideBrightnessRunnable;
      if (brightnessRunnable != null) {
         this.verticalHudHandler.removeCallbacks(brightnessRunnable);
      }

      Runnable volumeRunnable = this.hideVolumeRunnable;
      if (volumeRunnable != null) {
         this.verticalHudHandler.removeCallbacks(volumeRunnable);
      }

      // New runnables are stored so showVerticalBrightnessOverlay and showVerticalVolumeOverlay
      // can remove them if another drag starts before they run.
      this.hideBrightnessRunnable = () -> hideBrightnessOverlayAnimated(this);
      this.hideVolumeRunnable = () -> hideVolumeOverlayAnimated(this);
      this.verticalHudHandler.postDelayed(this.hideBrightnessRunnable, 1000L);
      this.verticalHudHandler.postDelayed(this.hideVolumeRunnable, 1000L);
   }

   /**
    * Acts only when a drag was active, so plain taps and flings schedule no HUD hides.
    */
   private final void onGestureTouchEnd() {
      if (this.activeGestureType != PlayerGestureDelegate.ActiveGestureType.NONE) {
         this.activeGestureType = PlayerGestureDelegate.ActiveGestureType.NONE;
         this.hideVerticalOverlaysDelayed();
      }

   }

   /**
    * target must be non-null. The caller shown checks it first and runs this as its end action.
    */
   public static final void hideViewImmediately(View target) {
      target.setVisibility(View.GONE);
   }

   /**
    * Replaces any touch listener already on playerView and always returns true, so the view's own
    * touch handling never sees these events. Checks run in order: open overlays first, then the
    * lock, then gestures.
    */
   private final void setupTouchListener() {
      this.playerView.setOnTouchListener(new View.OnTouchListener() {
         public final boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_UP is intercepted here. DOWN and MOVE of the same touch still fall
            // through to the lock check and the detector.
            if (listener.isOverlayOrSettingsOpen() && event.getAction() == MotionEvent.ACTION_UP) {
               listener.closeOverlaysAndSettings();
               return true;
            }

            // While locked, every action is consumed, but only UP reveals the button, so each tap
            // gives one reveal.
            if (isLocked) {
               if (event.getAction() == MotionEvent.ACTION_UP) {
                  showUnlockButtonBriefly();
               }

               return true;
            }

            // The detector gets every action, DOWN included, so it can track the touch's origin
            // for scrolls and flings. Its return value is ignored.
            gestureDetector.onTouchEvent(event);
            // Both UP and CANCEL end a drag. Otherwise a cancelled touch would leave the
            // gesture type set and the HUDs on screen.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
               onGestureTouchEnd();
            }

            return true;
         }
      });
   }

   public final boolean isLocked() {
      return this.isLocked;
   }

   /**
    * The flag is set first, so touches from here on are blocked. Then the controls are hidden, the
    * lock toast shown, the unlock overlay and button revealed, and the host told last.
    */
   public final void lockScreen() {
      this.isLocked = true;
      this.listener.hideControls();
      this.showGestureOverlay(R.drawable.ic_lock, "تم قفل الشاشة");
      View unlockOverlay = this.activity.findViewById(R.id.unlockScreenOverlay);
      if (unlockOverlay != null) {
         unlockOverlay.setVisibility(View.VISIBLE);
      }

      this.showUnlockButtonBriefly();
      this.listener.onLockStateChanged(true);
   }

   @Override
   public boolean onDown(MotionEvent e) {
      return true;
   }

   @Override
   public void onShowPress(MotionEvent e) {
   }

   @Override
   public boolean onSingleTapUp(MotionEvent e) {
      return true;
   }

   @Override
   public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      // The start event can be null, and then the move is ignored.
      if (e1 == null) {
         return false;
      } else {
         // Offsets are measured from the DOWN event, not taken from the per-event distance
         // arguments, so each call sets an absolute level rather than adding steps.
         float deltaY = e1.getY() - e2.getY();
         float deltaX = e1.getX() - e2.getX();
         if (this.activeGestureType == PlayerGestureDelegate.ActiveGestureType.NONE) {
            // No type is chosen until the drag is more vertical than horizontal and over 20 px
            // from its origin; until then nothing changes and false is returned.
            if (!(Math.abs(deltaY) > Math.abs(deltaX)) || !(Math.abs(deltaY) > 20.0F)) {
               return false;
            }

            // Right half controls volume, left half brightness.
            if (e1.getX() > (float) (this.activity.getResources().getDisplayMetrics().widthPixels / 2)) {
               this.activeGestureType = PlayerGestureDelegate.ActiveGestureType.VOLUME;
               // The start level is kept so each scroll event sets an absolute value from the drag
               // origin.
               this.initialGestureVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            } else {
               this.activeGestureType = PlayerGestureDelegate.ActiveGestureType.BRIGHTNESS;
               // A value below 0.01 covers the platform's negative "not overridden" value, meaning
               // the window follows the system level, which is then read instead.
               float screenBrightness = this.activity.getWindow().getAttributes().screenBrightness;
               this.initialGestureBrightness = screenBrightness < 0.01F ? this.getSystemBrightness() : screenBrightness;
            }
         }

         float height = (float) this.activity.getResources().getDisplayMetrics().heightPixels;
         float effectiveHeight;
         // A floor of 100 px keeps maxGestureTravel at 75 px or more, so a zero or tiny reported
         // height cannot blow up the division below.
         if (height < 100.0F) {
            effectiveHeight = 100.0F;
         } else {
            effectiveHeight = height;
         }

         // Dragging across 75% of the screen height covers the full range.
         float maxGestureTravel = effectiveHeight * 0.75F;
         // Upward drags are positive. For example, height 2000 gives travel 1500, and a 750 px
         // upward drag gives delta 0.5.
         float delta = (e1.getY() - e2.getY()) / maxGestureTravel;
         switch (this.activeGestureType) {
         case VOLUME:
            int maxVol = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // With max 15, start 4 and delta 0.5, the target is 11.5, which rounds to 12 and shows
            // 80%. Downward drags subtract and are clamped at 0.
            float targetVol = this.initialGestureVolume + (float) maxVol * delta;
            int newVol = RangesKt.coerceIn(MathKt.roundToInt(targetVol), 0, maxVol);
            // Flag 0 shows no system volume panel; the vertical HUD stands in for it.
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVol, 0);
            int percent = 0;
            // A max of 0 would divide by zero, so percent stays 0 and the HUD shows the mute icon.
            if (maxVol > 0) {
               percent = RangesKt.coerceIn(MathKt.roundToInt((float) newVol / (float) maxVol * 100.0F), 0, 100);
            }

            this.showVerticalVolumeOverlay(percent);
            return true;
         case BRIGHTNESS:
            float targetBrightness = this.initialGestureBrightness + delta;
            // The floor is 0.01, not 0, so the next drag start reads this back as a window value
            // instead of falling back to the system level. Start 0.3 plus delta 0.5 gives 0.8,
            // shown as 80%.
            float newBrightness = RangesKt.coerceIn(targetBrightness, 0.01F, 1.0F);
            WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
            lp.screenBrightness = newBrightness;
            this.activity.getWindow().setAttributes(lp);
            int roundedBrightness = MathKt.roundToInt(newBrightness * 100.0F);
            // The floor of 1 matches the 0.01 brightness floor, so the HUD never reads 0%.
            int brightnessPercent = RangesKt.coerceIn(roundedBrightness, 1, 100);
            this.showVerticalBrightnessOverlay(brightnessPercent);
            return true;
         case NONE:
            return false;
         default:
            throw new NoWhenBranchMatchedException();
         }
      }
   }

   @Override
   public void onLongPress(MotionEvent e) {
   }

   @Override
   public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      // Runs once the finger lifts with speed. A null start event gives no fling.
      if (e1 == null) {
         return false;
      } else {
         float deltaX = e2.getX() - e1.getX();
         float deltaY = e2.getY() - e1.getY();
         // Needs horizontal dominance and more than 1000 px/s horizontal speed. A negative deltaX,
         // a leftward swipe, is passed as true, and the host's return value becomes this method's
         // result.
         if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(velocityX) > 1000.0F) {
            return this.listener.onFlingLiveChannel(deltaX < 0.0F);
         } else {
            return false;
         }
      }
   }

   @Override
   public boolean onSingleTapConfirmed(MotionEvent e) {
      // Fires only once the double-tap timeout passes with no second tap, so a double tap never
      // also toggles the controls. An open overlay or settings panel is closed instead of
      // toggling.
      if (this.listener.isOverlayOrSettingsOpen()) {
         this.listener.closeOverlaysAndSettings();
         return true;
      } else if (this.isLocked) {
         this.showUnlockButtonBriefly();
         return true;
      } else {
         View controlsRoot = this.playerView.findViewById(R.id.player_controls_root);
         // Controls count as shown only if the host says so, the root is VISIBLE and its alpha is
         // above 0.2. A root just starting to fade in counts as hidden, so the tap shows it.
         if (this.listener.isControlsVisible() && controlsRoot != null && controlsRoot.getVisibility() == View.VISIBLE && (controlsRoot != null ? controlsRoot.getAlpha() : 0.0F) > 0.2F) {
            this.listener.hideControls();
         } else {
            this.listener.showControls();
         }

         return true;
      }
   }

   @Override
   public boolean onDoubleTap(MotionEvent e) {
      // Same integer midline as onScroll. The right half seeks 10000 ms forward and the left half
      // 10000 ms back, each with a matching toast.
      int width = this.activity.getResources().getDisplayMetrics().widthPixels;
      if (e.getX() > (float) (width / 2)) {
         this.listener.onDoubleTapSeek(10000L);
         this.showGestureOverlay(R.drawable.ic_logo_circle, "+10 ثوانٍ");
      } else {
         this.listener.onDoubleTapSeek(-10000L);
         this.showGestureOverlay(R.drawable.ic_arrow_back_ios, "-10 ثوانٍ");
      }

      return true;
   }

   @Override
   public boolean onDoubleTapEvent(MotionEvent e) {
      return false;
   }

   /**
    * Each call removes the pending hide first, so rapid calls keep the toast up until 2 s after
    * the last one.
    */
   public final void showGestureOverlay(int iconRes, String text) {
      Runnable pendingToast = this.toastRunnable;
      if (pendingToast != null) {
         this.toastHandler.removeCallbacks(pendingToast);
      }

      ImageView icon = this.gestureIcon;
      if (icon != null) {
         icon.setImageResource(iconRes);
      }

      TextView label = this.gestureText;
      if (label != null) {
         label.setText(text);
      }

      View target = this.gestureOverlay;
      // Cancelling stops a running fade-out, so its end action does not hide the new toast.
      if (target != null) {
         target.animate().cancel();
      }

      // The entry animation runs only when the toast is not already fully shown. Otherwise only
      // the icon and text change.
      if (target != null && (target.getVisibility() != View.VISIBLE || target.getAlpha() < 1.0F)) {
         // A hidden toast starts from transparent and 30 px up; one caught mid-animation moves on
         // from where it is.
         if (target.getVisibility() != View.VISIBLE) {
            target.setVisibility(View.VISIBLE);
            target.setAlpha(0.0F);
            target.setTranslationY(-30.0F);
         }
         ViewPropertyAnimator animator = target.animate();
         if (animator != null) {
            animator = animator.alpha(1.0F);
            if (animator != null) {
               animator = animator.translationY(0.0F);
               if (animator != null) {
                  animator = animator.setDuration(220L);
                  if (animator != null) {
                     animator = animator.setInterpolator(new DecelerateInterpolator());
                     if (animator != null) {
                        animator.start();
                     }
                  }
               }
            }
         }
      }

      // target may be null here, which the hide method accepts. The runnable is stored so the next
      // call can remove it.
      Runnable hideToast = () -> hideGestureOverlayAnimated(target);
      this.toastRunnable = hideToast;
      this.toastHandler.postDelayed(hideToast, 2000L);
   }

   /**
    * Removing the pending hide keeps the HUD up while the drag continues. The fill bar is sized to
    * the percent, and the slide-in runs only when the HUD is not VISIBLE.
    */
   public final void showVerticalBrightnessOverlay(int percent) {
      Runnable pendingHide = this.hideBrightnessRunnable;
      if (pendingHide != null) {
         this.verticalHudHandler.removeCallbacks(pendingHide);
      }

      View layout = this.layoutVerticalBrightness;
      if (layout != null) {
         TextView percentText = this.tvBrightnessPercent;
         if (percentText != null) {
            percentText.setText(percent + "%");
         }

         // The full bar is 100 dp, truncated to pixels. For example, density 2.75 gives 275 px,
         // and 80% gives a 220 px fill.
         int maxHeight = (int) (this.activity.getResources().getDisplayMetrics().density * 100.0F);
         int fillHeight = RangesKt.coerceIn(MathKt.roundToInt((float) percent / 100.0F * (float) maxHeight), 0, maxHeight);
         View fill = this.viewBrightnessFill;
         if (fill != null) {
            ViewGroup.LayoutParams layoutParams = fill.getLayoutParams();
            if (layoutParams != null) {
               layoutParams.height = fillHeight;
            }
         }

         fill = this.viewBrightnessFill;
         if (fill != null) {
            // Changing LayoutParams.height alone does not re-measure the view, so a layout pass is
            // requested.
            fill.requestLayout();
         }

         if (layout.getVisibility() != View.VISIBLE) {
            layout.setVisibility(View.VISIBLE);
            layout.setAlpha(0.0F);
            // Starts 20 px left and transparent, the end state of hideBrightnessOverlayAnimated,
            // then eases in over 180 ms.
            layout.setTranslationX(-20.0F);
            ViewPropertyAnimator animator = layout.animate();
            if (animator != null) {
               animator = animator.alpha(1.0F);
               if (animator != null) {
                  animator = animator.translationX(0.0F);
                  if (animator != null) {
                     animator = animator.setDuration(180L);
                     if (animator != null) {
                        animator = animator.setInterpolator(new DecelerateInterpolator());
                        if (animator != null) {
                           animator.start();
                        }
                     }
                  }
               }
            }
         }
      }

   }

   /**
    * Mirrors the brightness HUD, but also swaps the icon by level and slides in from 20 px right.
    */
   public final void showVerticalVolumeOverlay(int percent) {
      Runnable pendingHide = this.hideVolumeRunnable;
      if (pendingHide != null) {
         this.verticalHudHandler.removeCallbacks(pendingHide);
      }

      View layout = this.layoutVerticalVolume;
      if (layout != null) {
         TextView percentText = this.tvVolumePercent;
         if (percentText != null) {
            percentText.setText(percent + "%");
         }

         ImageView volumeIcon = this.imgVolumeIcon;
         // At 0% the icon switches to mute with a grey tint. Otherwise it shows the normal icon
         // tinted white.
         if (percent == 0) {
            if (volumeIcon != null) {
               volumeIcon.setImageResource(R.drawable.ic_volume_mute);
            }

            volumeIcon = this.imgVolumeIcon;
            if (volumeIcon != null) {
               volumeIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#94A3B8")));
            }
         } else {
            if (volumeIcon != null) {
               volumeIcon.setImageResource(R.drawable.ic_volume_up);
            }

            volumeIcon = this.imgVolumeIcon;
            if (volumeIcon != null) {
               volumeIcon.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            }
         }

         int maxHeight = (int) (this.activity.getResources().getDisplayMetrics().density * 100.0F);
         // Same sizing as the brightness bar: percent of a 100 dp maximum, clamped to that range.
         int fillHeight = RangesKt.coerceIn(MathKt.roundToInt((float) percent / 100.0F * (float) maxHeight), 0, maxHeight);
         View fill = this.viewVolumeFill;
         if (fill != null) {
            ViewGroup.LayoutParams layoutParams = fill.getLayoutParams();
            if (layoutParams != null) {
               layoutParams.height = fillHeight;
            }
         }

         fill = this.viewVolumeFill;
         if (fill != null) {
            fill.requestLayout();
         }

         if (layout.getVisibility() != View.VISIBLE) {
            layout.setVisibility(View.VISIBLE);
            layout.setAlpha(0.0F);
            layout.setTranslationX(20.0F);
            ViewPropertyAnimator animator = layout.animate();
            if (animator != null) {
               animator = animator.alpha(1.0F);
               if (animator != null) {
                  animator = animator.translationX(0.0F);
                  if (animator != null) {
                     animator = animator.setDuration(180L);
                     if (animator != null) {
                        animator = animator.setInterpolator(new DecelerateInterpolator());
                        if (animator != null) {
                           animator.start();
                        }
                     }
                  }
               }
            }
         }
      }

   }

   /**
    * The overlay is shown first. Removing the pending hide and cancelling the animation stops a
    * running fade-out and its GONE end action, and each call restarts the 3 s timer.
    */
   public final void showUnlockButtonBriefly() {
      View unlockOverlay = this.activity.findViewById(R.id.unlockScreenOverlay);
      if (unlockOverlay != null) {
         unlockOverlay.setVisibility(View.VISIBLE);
      }

      View unlockBtn = this.activity.findViewById(R.id.btn_unlock_screen);
      if (unlockBtn != null) {
         this.unlockHideHandler.removeCallbacks(this.unlockHideRunnable);
         unlockBtn.animate().cancel();
         if (unlockBtn.getVisibility() != View.VISIBLE) {
            // A hidden button starts transparent at 0.88 scale, the end state of
            // hideUnlockButtonAnimated, so showing and hiding mirror each other. A button caught
            // mid-fade grows back from where it is.
            unlockBtn.setAlpha(0.0F);
            unlockBtn.setScaleX(0.88F);
            unlockBtn.setScaleY(0.88F);
            unlockBtn.setVisibility(View.VISIBLE);
         }

         unlockBtn.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setDuration(220L).setInterpolator(new DecelerateInterpolator(1.5F)).start();
         this.unlockHideHandler.postDelayed(this.unlockHideRunnable, 3000L);
      }
   }

   public final void unlockScreen() {
      // The flag is cleared first, and the pending hide is removed so it cannot fire on a button
      // about to be hidden here. Both views go GONE at once with no animation, then the toast,
      // controls and host are updated.
      this.isLocked = false;
      this.unlockHideHandler.removeCallbacks(this.unlockHideRunnable);
      View unlockBtn = this.activity.findViewById(R.id.btn_unlock_screen);
      if (unlockBtn != null) {
         unlockBtn.setVisibility(View.GONE);
      }

      View unlockOverlay = this.activity.findViewById(R.id.unlockScreenOverlay);
      if (unlockOverlay != null) {
         unlockOverlay.setVisibility(View.GONE);
      }

      this.showGestureOverlay(R.drawable.ic_lock_open, "تم إلغاء القفل");
      this.listener.showControls();
      this.listener.onLockStateChanged(false);
   }

   /**
    * Empties all three handlers (a null token removes every callback and message), so no scheduled
    * hide runs afterwards. Animations already running are not stopped.
    */
   public final void release() {
      this.verticalHudHandler.removeCallbacksAndMessages(null);
      this.toastHandler.removeCallbacksAndMessages(null);
      this.unlockHideHandler.removeCallbacksAndMessages(null);
   }

   /**
    * Host side of the gestures. Only the boolean results of onFlingLiveChannel, isControlsVisible
    * and isOverlayOrSettingsOpen feed back into decisions here.
    */
   public interface GestureListener {
      void onSingleTapConfirmed();

      /**
       * true means the finger moved left; the returned value becomes onFling's result.
       */
      boolean onFlingLiveChannel(boolean swipedLeft);

      /**
       * Called with plus or minus 10000 from onDoubleTap.
       */
      void onDoubleTapSeek(long offsetMs);

      void onLockStateChanged(boolean locked);

      void showControls();

      void hideControls();

      boolean isControlsVisible();

      /**
       * Checked first by both the touch listener and onSingleTapConfirmed, ahead of the lock and
       * the gestures.
       */
      boolean isOverlayOrSettingsOpen();

      void closeOverlaysAndSettings();
   }

   /**
    * Drag mode held in activeGestureType: NONE when idle, otherwise the level the current drag
    * adjusts.
    */
   public enum ActiveGestureType {
      NONE,
      BRIGHTNESS,
      VOLUME;

      private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

      public static EnumEntries<ActiveGestureType> getEntries() {
         return $ENTRIES;
      }
   }
}
