<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>资讯详情</title></head>
<body><a href="javascript:NativeAction.nativeGo('1')">返回</a><h3>资讯详情</h3><p>丽人坊美容会所的店铺活动与美容资讯。</p></body></html>
