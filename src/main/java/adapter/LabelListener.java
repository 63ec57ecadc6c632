package adapter;

public interface LabelListener {
}
