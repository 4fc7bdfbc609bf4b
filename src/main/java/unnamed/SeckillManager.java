/*
 * Runs the flow from question to order around one shared instance. init binds the ToastPresenter
 * and clears state, and loadQuestion stores the item parameters and fetches the question.
 * submitAnswer sends an answer built from those parameters, and createOrder combines them with the
 * question and the answer response. Listeners write parsed responses back into the package-visible
 * fields, which is how each later step finds earlier data. Calls must follow this order.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.taobao.sdk.seckill.DetailSecKillAnswerActivity;
import com.taobao.sdk.seckill.bean.SeckillQstBean;

public class SeckillManager {

    private QstUrlBuilder urlBuilder;

    private StockPageUrl requestBuilder;

    private OrderTask orderTask;

    /**
     * Shared by getInstance and DetailSeckillManager.getDetailInstance; whichever runs first fixes
     * the class of the instance.
     */
    static SeckillManager instance;

    private Application application;

    private Handler handler;

    ToastPresenter dataSource;

    SeckillQstBean question;

    SeckillQstBean orderQuestion;

    OrderResultBean orderResult;

    AnswerParams answerParams;

    /**
     * -1 means unknown; the listeners treat every response as expired until a positive time is
     * set.
     */
    long serverTime = -1;

    boolean active = true;

    SeckillManager() {
    }

    /**
     * Must run on the main thread, where the Handler created here binds to the main looper;
     * activity and dataSourceX must be non-null. It resets every request field but not serverTime
     * or active, so calling it again drops a flow in progress.
     */
    public void init(Activity activity, ToastPresenter dataSourceX, String testing) throws Exception {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new Exception("you must run on ui thread!");
        }
        this.application = activity.getApplication();
        this.handler = new Handler();
        this.dataSource = dataSourceX;
        this.dataSource.setController(this);
        this.urlBuilder = null;
        this.requestBuilder = null;
        this.orderTask = null;
        this.question = null;
        this.orderQuestion = null;
        this.orderResult = null;
        this.answerParams = null;
    }

    public synchronized static SeckillManager getInstance() {
        if (instance == null) {
            instance = new SeckillManager();
        }
        return instance;
    }

    /**
     * quantity is stored as type and token as sessionId; createOrder later reads them back as the
     * order quantity and token. The URL uses the presenter's description as user id and its delay
     * as the nonce.
     */
    public void loadQuestion(String item, String token, int quantity) {
        this.answerParams = new AnswerParams();
        this.answerParams.setSessionId(token);
        this.answerParams.setType(quantity);
        this.answerParams.setItemId(item);
        this.urlBuilder = new QstUrlBuilder();
        this.urlBuilder.setParams(item, this.dataSource.getDescription(), String.valueOf(this.dataSource.getDelay()), "");
        this.dataSource.loadData(this.urlBuilder.buildUrl(this.dataSource.isEnabled()), new QuestionLoadListener(this));
    }

    public void submitAnswer(String answer, ResultCallback callback) {
        // Reports -2 if loadQuestion has not run yet, the same code the listeners use for no
        // stock.
        this.requestBuilder = new StockPageUrl();
        if (this.answerParams == null) {
            if (callback != null) {
                callback.onResult(-2);
            }
            return;
        }
        this.requestBuilder.setParams(this.answerParams.getItemId(), this.dataSource.getDescription(), answer, this.answerParams.getSessionId(), String.valueOf(this.dataSource.getDelay()), "");
        this.dataSource.loadData(this.requestBuilder.buildUrl(this.dataSource.isEnabled()), new AnswerSubmitListener(this, callback));
    }

    /**
     * loadQuestion and a successful submitAnswer must come first, because answerParams,
     * orderQuestion and question are read without null checks. Example: loadQuestion("i1", "t1",
     * 2) then createOrder("s", cb) sends quantity 2, uuid i1, token t1 and sid s.
     */
    public void createOrder(String sid, ResultCallback callback) {
        this.orderTask = new OrderTask();
        OrderRequestBean bean = new OrderRequestBean();
        bean.setQuantity(this.answerParams.getType());
        bean.setUuid(this.answerParams.getItemId());
        bean.setToken(this.answerParams.getSessionId());
        bean.setBizId(this.dataSource.getName());
        bean.setQstId(this.orderQuestion.getQstId());
        bean.setSkuId(this.orderQuestion.getSkuId());
        // The remark comes from the loaded question, while the question and sku ids come from the
        // answer response.
        bean.setRemark(this.question.getRemark());
        bean.setSid(sid);
        bean.setFlag(false);
        this.orderTask.setRequest(bean);
        this.orderTask.submit(new OrderCreateListener(this, callback));
    }

    /**
     * NEW_TASK is needed because the activity is started from the Application context, which init
     * must have set. putExtra requires the question to be Serializable or Parcelable.
     */
    public void startAnswerActivity() {
        Intent intent = new Intent(this.application, DetailSecKillAnswerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("SEC_KILL_ANSWER", question);
        this.application.startActivity(intent);
    }

    public ToastPresenter getDataSource() {
        return this.dataSource;
    }

    public Application getApplication() {
        return this.application;
    }

    Handler getHandler() {
        return this.handler;
    }

    public SeckillQstBean getQuestion() {
        return this.question;
    }

    public OrderResultBean getOrderResult() {
        return this.orderResult;
    }
}
