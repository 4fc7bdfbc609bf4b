/*
 * Keeps one shared engine that maps page-type description strings to RateProcessor instances and
 * forwards each holder-creation or view-type request to the processor registered for the context's
 * page type. The private constructor registers the five built-in processors, so they exist before
 * getInstance returns the instance. Every public run and view-type call first goes through
 * validCheckWhenRun, then looks the processor up by getRatePageType().getDesc(). Extra processors
 * added through register share the same map and replace any built-in entry with the same
 * description.
 */
package com.taobao.tao.rate.kit.processor;

import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.engine.PageType;
import com.taobao.tao.rate.kit.holder.RateHolder;
import com.taobao.tao.rate.kit.processor.commit.AppendRateProcessor;
import com.taobao.tao.rate.kit.processor.commit.MainRateProcessor;
import com.taobao.tao.rate.kit.processor.commit.RateEditProcessor;
import com.taobao.tao.rate.kit.processor.myrate.MyRateProcessor;
import com.taobao.tao.rate.kit.processor.ratedetail.RateDetailProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcessorEngine {
    /**
     * Keyed by the PageType description string, not the enum, so every lookup must go through
     * getDesc() on the same PageType.
     */
    private Map<String, RateProcessor> mProcessorMap;

    private ProcessorEngine() {
        mProcessorMap = new HashMap<>();
        registerRenderProcessor();
    }

    /**
     * 获取ProcessorEngine单例
     */
    public static ProcessorEngine getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * A null page type or null processor is ignored without error, so the map never holds null
     * values; a second registration under the same description replaces the first, e.g. a new
     * processor under MAIN_COMMIT's description displaces MainRateProcessor.
     */
    public void register(String ratePageType, RateProcessor processor) {
        if (ratePageType != null && processor != null) {
            if (mProcessorMap.containsKey(ratePageType)) {
                mProcessorMap.remove(ratePageType);
            }

            mProcessorMap.put(ratePageType, processor);
        }
    }

    /**
     * 注册各种RateProcessor
     */
    private void registerRenderProcessor() {
        // Called from the constructor, so these defaults are in place before any caller can
        // register overrides.
        register(PageType.MAIN_COMMIT.getDesc(), new MainRateProcessor());
        register(PageType.APPEND_COMMIT.getDesc(), new AppendRateProcessor());
        register(PageType.MY_RATE.getDesc(), new MyRateProcessor());
        register(PageType.RATE_EDIT.getDesc(), new RateEditProcessor());
        register(PageType.RATE_DETAIL.getDesc(), new RateDetailProcessor());
    }

    /**
     * Checks run in order: a null context, then a null activity or page type, then a description
     * with no registered processor; each failure throws RuntimeException instead of returning.
     */
    public void validCheckWhenRun(IRateContext context) {
        if (context == null) {
            throw new RuntimeException("context can not be null!");
        }

        if (context.getRateActivity() == null || context.getRatePageType() == null) {
            throw new RuntimeException("Invalid Context! getActivity() or getPageType() returns null!");
        }

        if (!mProcessorMap.containsKey(context.getRatePageType().getDesc())) {
            throw new RuntimeException("Can not find processor for " + context.getRatePageType().getDesc());
        }
    }

    public List<RateHolder<RateCell>> run(IRateContext context, List<RateCell> cellList) {
        validCheckWhenRun(context);

        // After validation the key is known to exist, and register never stores null, so processor
        // is non-null here.
        RateProcessor processor = mProcessorMap.get(context.getRatePageType().getDesc());
        return processor.run(context, cellList);
    }

    public RateHolder<RateCell> run(IRateContext context, RateCell cell) {
        validCheckWhenRun(context);

        RateProcessor processor = mProcessorMap.get(context.getRatePageType().getDesc());
        return processor.run(context, cell);
    }

    public int getViewTypeCount(IRateContext context) {
        validCheckWhenRun(context);
        
        RateProcessor processor = mProcessorMap.get(context.getRatePageType().getDesc());
        return processor.getViewTypeCount();
    }

    public int getViewType(IRateContext context, RateCell cell) {
        validCheckWhenRun(context);
        RateProcessor processor = mProcessorMap.get(context.getRatePageType().getDesc());
        return processor.getViewType(cell);
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the engine, on the first
     * getInstance call, and only once.
     */
    static class SingletonHolder {
        private static ProcessorEngine instance = new ProcessorEngine();
    }
}
