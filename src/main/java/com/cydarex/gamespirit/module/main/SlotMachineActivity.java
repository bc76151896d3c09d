/*
 * Runs a three-reel slot machine whose outcome comes from the server. initView maps the server's
 * letter codes to symbol drawables, prepares the reels, shows the user's gold and asks for the
 * recent winners list. When a spin result arrives, onHttpResult resets the reels and scrolls each
 * one to a target symbol, with reel 3 turning longest. onSpinFinished, when invoked, refreshes the
 * gold and shows a prize or no-prize dialog, chosen by hasPrize and the stored result.
 */
package com.cydarex.gamespirit.module.main;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.GameApplication;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.view.WheelListener;
import com.cydarex.gamespirit.common.view.WheelStateListener;
import com.cydarex.gamespirit.common.view.WheelView;
import com.cydarex.gamespirit.common.view.dialog.DialogBuilder;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.Header;

public class SlotMachineActivity extends BaseLineTitleActivity {
    /**
     * Shared by all instances and refilled with the same seven code-to-drawable pairs in every
     * initView, so later fills only overwrite equal values. Keys are matched with equals, so case
     * matters.
     */
    private static Map symbolCodes = new HashMap();
    
    /**
     * Each reel holds the same seven drawables in its own order, so a symbol sits at a different
     * index on each reel; the 7 in the scroll math in onHttpResult is this length.
     */
    private final int[] reel1Symbols = { 
    		R.drawable.tiger_5step, 
    		R.drawable.tiger_1step, 
    		R.drawable.tiger_3step, 
    		R.drawable.tiger_2step, 
    		R.drawable.tiger_7step, 
    		R.drawable.tiger_6step, 
    		R.drawable.tiger_4step 
    	};

	    private final int[] reel2Symbols = { 
    		R.drawable.tiger_4step,
    		R.drawable.tiger_6step,
    		R.drawable.tiger_7step,
    		R.drawable.tiger_3step,
    		R.drawable.tiger_2step,
    		R.drawable.tiger_5step,
    		R.drawable.tiger_1step
    	};

	    private final int[] reel3Symbols = { 
    		R.drawable.tiger_6step,
    		R.drawable.tiger_1step,
    		R.drawable.tiger_2step,
    		R.drawable.tiger_7step,
    		R.drawable.tiger_3step,
    		R.drawable.tiger_4step,
    		R.drawable.tiger_5step
    	};

    private LinearLayout messageContainer;
	TextView notifyText;
	    private TextView ruleText;
    TextView goldText;
    Button spinButton;
    /**
     * Set once in the constructor to 0.285 of the screen height divided by 5. For a 1920-pixel
     * screen that is 1920 * 0.285 / 5 = 109.44, truncated to 109.
     */
    final int symbolHeight;
    /**
     * Kept after the spin response so onSpinFinished can show its message once the reels stop.
     */
    ResultState result;
    boolean reel1Spinning;
    boolean reel2Spinning;
    boolean reel3Spinning;
    /**
     * Chooses which dialog onSpinFinished shows; true only when the result carried a non-empty
     * code.
     */
    boolean hasPrize;

    /**
     * Each reel has its own listener, held in a field so setupWheel can remove the same instance
     * before adding it again.
     */
    WheelListener reel1Listener = new SlotMachineSpinListener(this); 

   WheelListener reel2Listener = new SlotMachineFlagListener(
    	    this);
   WheelListener reel3Listener = new SlotMachineStopListener(
    	    this);

   private WheelStateListener wheelStateListener = new SlotMachineEmptyListener(
    	    this);
    
    /**
     * Returns the first index whose drawable matches. A symbol not on the reel, including the 0
     * that lookupSymbol returns for an unknown code, gives index 0.
     */
    private static int indexOfSymbol(Integer symbol, int[] reelSymbols)
    {
         for (int i = 0; i < reelSymbols.length; i++) {
             if (reelSymbols[i] == symbol.intValue())
                 return i;
         }
         return 0;
    }
    
    private WheelView getWheel(int wheelId) { 
     return (WheelView)findViewById(wheelId);
   }
    
    /**
     * Scans the map entries for the code and returns its drawable, or 0 when no key matches.
     */
    private static Integer lookupSymbol(String code) { 
     Iterator i = symbolCodes.entrySet().iterator();
     while (i.hasNext()) {
       Map.Entry entry = (Map.Entry)i.next();
       if (entry.getKey().equals(code)) {
         return (Integer)entry.getValue();
       }
     }
     return Integer.valueOf(0);
   }

    // 轉輪停止後更新界面並提示結果
    static void onSpinFinished(SlotMachineActivity activity) {
        // The gold refresh is posted to the UI thread, so it may run after the dialog below is
        // built; no dialog is shown once the activity is finishing.
        activity.runOnUiThread(new GoldsUpdater(activity));
        if (!activity.isFinishing()) {
            // Both dialogs show the stored result's message and cannot be cancelled, so the user
            // has to pick one of their two buttons.
            if (activity.hasPrize) {
                DialogBuilder builder = new DialogBuilder(activity);
                builder.setTitle("提示");
                builder.setMessage(activity.result.getMsg());
                SlotMachineCancelEnableListener noClick = new SlotMachineCancelEnableListener(activity);
                builder.setPositiveButton(R.string.btnTxtLoginNow, new SlotMachineLoginListener(activity));
                builder.setNegativeButton(R.string.btnTxtConfirm, noClick);
                builder.setCancelable(false);
                builder.show();
            } else {
                DialogBuilder builder = new DialogBuilder(activity);
                builder.setTitle("提示");
                builder.setMessage(activity.result.getMsg());
                SlotMachineCancelListener noClick = new SlotMachineCancelListener(activity);
                builder.setPositiveButton(R.string.slot_no_prize_positive, new SlotMachineExitListener(activity));
                builder.setNegativeButton(R.string.slot_no_prize_negative, noClick);
                builder.setCancelable(false);
                builder.show();
            }
        }
    }
    
    private void spinWheel(int wheelId, int index, int duration) { 
     WheelView wheel = getWheel(wheelId);
     wheel.scroll(index, duration); 
   }
    
    /**
     * Resets a reel to item 0 and gives it a fresh image adapter over its own symbol array. It
     * removes the reel listener before adding it, so calling this again for every spin result does
     * not register that listener twice.
     */
    private void setupWheel(int wheelId){
     WheelView wheel = getWheel(wheelId); 
     wheel.setCurrentItem(0); 

     if (wheelId == R.id.wheel1) {
       wheel.removeWheelListener(this.reel1Listener);
       wheel.setViewAdapter(new SlotImageAdapter(this, this, 
         this.reel1Symbols));
       wheel.addWheelListener(this.reel1Listener);
     } else if (wheelId == R.id.wheel2) {
       wheel.removeWheelListener(this.reel2Listener);
       wheel.setViewAdapter(new SlotImageAdapter(this, this, 
         this.reel2Symbols));
       wheel.addWheelListener(this.reel2Listener);
     } else if (wheelId == R.id.wheel3) {
       wheel.removeWheelListener(this.reel3Listener);
       wheel.setViewAdapter(new SlotImageAdapter(this, this, 
         this.reel3Symbols));

       wheel.addWheelListener(this.reel3Listener);
     }
     wheel.addWheelStateListener(this.wheelStateListener); 
     wheel.setCyclic(true); 
     wheel.setEnabled(false); 
   }

    
    @Override
    public final void onHttpResult(int requestCode, int resultCode, Header[] headers,
            HttpResponse resp) 
    {
         switch (requestCode)
        {
            case 48: 
                 if (resp != null) {
                     this.result = ((ResultState)resp.getResult());
                     if (this.result != null) {
                         // The reels are rebuilt at item 0 before each spin, so every spin starts
                         // from the same item.
                         setupWheel(R.id.wheel1);
                         setupWheel(R.id.wheel2);
                         setupWheel(R.id.wheel3);
                            // A null or empty code means no prize.
                            if (this.result.getCode()==null||"".equals(this.result.getCode())){
                            	this.hasPrize = false;
                                int value1,value2,value3;
                                
    							Random random1 = new Random();
    							 value1=random1.nextInt(7);
    							Random random2 = new Random();
    							 value2=random2.nextInt(7);
    							Random random3 = new Random();
    							 value3=random3.nextInt(7);
    							// Keeps a losing spin from showing three of a kind. If all three
    							// drawables match, reel 2 moves one index back, or from 0 to 2,
    							// which lands on another symbol because a reel holds no
    							// duplicates. Example: indices 1, 6 and 1 all show tiger_1step, so
    							// value2 becomes 5 and reel 2 shows tiger_5step.
    							if(reel1Symbols[value1]==reel2Symbols[value2]&&reel2Symbols[value2]==reel3Symbols[value3]){
    								value2=value2==0?value2+2:value2-1;
    							}
    							
                            	// Each scroll value is symbolHeight times the target index plus 3,
                            	// 5 or 7 full turns of 7 symbols, with durations of 3, 6 and 9
                            	// seconds. With symbolHeight 109 and index 2, reel 1 gets 2*109 +
                            	// 109*21 = 2507.
                            	spinWheel(R.id.wheel1, value1 * this.symbolHeight + this.symbolHeight * 7 * 3, 3 * 1000);
                            	spinWheel(R.id.wheel2, value2 * this.symbolHeight + this.symbolHeight * 7 * 5, 3 * 2000);
                            	spinWheel(R.id.wheel3, value3 * this.symbolHeight + this.symbolHeight * 7 * 7, 3 * 3000);
                     }else {
                         this.hasPrize = true;
                         // All three reels target the drawable for the code. For example, "A" maps
                         // to tiger_2step, found at index 3, 4 and 2 on reels 1, 2 and 3.
                         int index1 = indexOfSymbol(lookupSymbol(this.result.getCode()), this.reel1Symbols);
                         int index2 = indexOfSymbol(lookupSymbol(this.result.getCode()), this.reel2Symbols);
                         int index3 = indexOfSymbol(lookupSymbol(this.result.getCode()), this.reel3Symbols);
                         spinWheel(R.id.wheel1, index1 * this.symbolHeight + this.symbolHeight * 7 * 3, 3 * 1000);
                         spinWheel(R.id.wheel2, index2 * this.symbolHeight + this.symbolHeight * 7 * 5, 3 * 2000);
                         spinWheel(R.id.wheel3, index3 * this.symbolHeight + this.symbolHeight * 7 * 7, 3 * 3000); 
                            }
                 }
             }
                 break;
         
         case 49: 
                 if (resp != null) {
                     // The first list holds winner messages, and each is added as its own TextView
                     // to messageContainer; the second list, read only when there are exactly two
                     // lists, holds notices.
                     List<List<String>> strList = (List<List<String>>)resp.getResult();
                     if ((strList != null) && (strList.size() > 0)) {
                         List<String> winners = strList.get(0);
                         if ((winners != null) && (winners.size() > 0)) {
                             for (String msg : winners) {
                                 TextView msgText = new TextView(this);
                                 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                 params.leftMargin = 10;
                                 params.rightMargin = 10;
                                 params.topMargin = 5;
                                 msgText.setLayoutParams(params);
                                 msgText.setTextSize(14.0F);
                                 msgText.setTextColor(getResources().getColor(R.color.hall_task_list_item_title_text));
                                 msgText.setText(msg);
                                 this.messageContainer.addView(msgText);
                             }
                         }
                         if (strList.size() == 2) {
                             List<String> notices = strList.get(1);
                             if ((notices != null) && (notices.size() > 0)) {
                                 StringBuffer sb = new StringBuffer();
                                 for (int i = 0; i < notices.size(); i++) {
                                     // Each notice is followed by three spaces, so ["a", "b"]
                                     // becomes "a   b   "; the text is then set through a runnable
                                     // posted after notifyText is made visible.
                                     sb.append(notices.get(i) + "   ");
                                 }
                                 this.notifyText.setVisibility(View.VISIBLE);
                                 this.notifyText.post(new SlotMachineTextUpdater(this, sb));
                             } else {
                                 // A null or empty notice list hides the bar; with only one list,
                                 // its visibility is left unchanged.
                                 this.notifyText.setVisibility(View.GONE);
                             }
                         }
                     }
                 }
                 break;
         }
    }
    
    @Override
    protected final void initView() {
     setContentView(R.layout.activity_slot_machine); 
     symbolCodes.put("Z", Integer.valueOf(R.drawable.tiger_5step));
     symbolCodes.put("A", Integer.valueOf(R.drawable.tiger_2step));
     symbolCodes.put("B", Integer.valueOf(R.drawable.tiger_1step));
     symbolCodes.put("C", Integer.valueOf(R.drawable.tiger_3step));
     symbolCodes.put("G", Integer.valueOf(R.drawable.tiger_6step));
     symbolCodes.put("o", Integer.valueOf(R.drawable.tiger_7step));
     symbolCodes.put("S", Integer.valueOf(R.drawable.tiger_4step));

     setTitleText("老虎機"); 
        // Sent before the views are looked up; the reply is handled in onHttpResult, which uses
        // messageContainer and notifyText.
        ApiClient.getInstance(this).getTigerWinList(getLineRequester());
     this.ruleText = ((TextView)findViewById(R.id.tigerTips));
     this.messageContainer = ((LinearLayout)findViewById(R.id.messageBox));
     this.goldText = ((TextView)findViewById(R.id.goldAmount));
     this.notifyText = ((TextView)findViewById(R.id.helpText));
     LoginStateHolder.getInstance();
     // Needs a logged-in user, since getLoginUser() is dereferenced without a check.
     this.goldText.setText(LoginUserCache.getInstance().getLoginUser().getGolds());
     setupWheel(R.id.wheel1);
     setupWheel(R.id.wheel2);
     setupWheel(R.id.wheel3);

     this.spinButton = ((Button)findViewById(R.id.spinButton));
     this.spinButton.setOnClickListener(new SlotMachineSpinClickListener(this));

     this.ruleText.setOnClickListener(new TigerTipsClickListener(this));
    }

    
    public SlotMachineActivity() 
    { 
         this.hasPrize = false;

         // Uses the application's resources because the activity is not yet attached to a context
         // while it is being constructed.
         this.symbolHeight = (int)(GameApplication.getInstance().getResources().getDisplayMetrics().heightPixels*0.285/5);

         this.reel1Spinning = false;
         this.reel2Spinning = false;
         this.reel3Spinning = false;
    }
    
}
