package unnamed;

/**
 * 容器配置
 *
 */
public class ContainerConfig {


    /**
     * Fields start null or false until a caller fills them.
     */
    public String name = null;
    public String url = null;
    public boolean enabled = false;
    public boolean visible = false;

}
